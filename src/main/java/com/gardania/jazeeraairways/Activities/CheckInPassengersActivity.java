/*
 * Collects each booked passenger's travel document during check-in, one passenger per screen, and
 * posts it to the booking service, along with an infant's document when an infant travels on that
 * passenger. onCreate builds the form in loadPassengerform from the local country table and the
 * requirements held in SingeltonClass. It then prefills the form through callautofill and
 * traveldocdata, or through loadlogindata when the user is logged in. Reader scans and
 * CountrySelActivity picks can overwrite fields at any time. Confirm runs the validators and then
 * calltravelType, whose callback either bumps index and relaunches through onRestart or, when the
 * button reads confirm, calls commitBooking. The shared listener then fetches meals, and
 * gotoCheckinDecForm hands them to TravelExtrasActivity.
 */
package com.gardania.jazeeraairways.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderPrepareCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.params.DocReaderConfig;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.gardania.jazeeraairways.Adapters.CountryAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CheckInVisaNotificationCommentsModel;
import com.gardania.jazeeraairways.Models.CountrySpinnerModel;
import com.gardania.jazeeraairways.Models.CountryvaluesMode;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form state is kept in fields because three steps run at different times. The spinner listeners
 * write code values such as country codes, PASS or I, title and gender. The validators copy the
 * text fields into strings. The request builders read both sets later, so a value survives only as
 * long as nothing overwrites it between validation and posting.
 */
public class CheckInPassengersActivity extends BaseActivity {
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult matches it to find the
     * camera answer.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 1;
    /**
     * Passengers taken from SingeltonClass in onCreate, with duplicates dropped. index picks the
     * one on screen, and the list size decides whether the flow moves on to another passenger or
     * commits the booking.
     */
    private final List<TripsDetailModel> passdetaillist = new ArrayList<>();
    RadioButton check_in_visa_notice1;
    RadioButton check_in_visa_notice2;
    RadioButton check_in_visa_notice3;
    TextView textView;
    View dialogView;
    TextView check_in_visa_notice_headline;
    RadioGroup visa_radio_group;
    /**
     * Starts false, so the next button is disabled until a visa notice radio button is chosen.
     * Nothing in this class sets it back to false, and a relaunch starts a new instance with it
     * false again.
     */
    boolean isradiobutton_checked = false;
    TextView passenger_gcc_tv;
    private EditText firstNameEdtTxt, lastNameEdtTxt, passprtNoEdtTxt, issueDateEdtTxt, issueExpEdtTxt, datebirth;
    private LinearLayout infantlayout, scanDocLayout, infant_layout;
    private CheckBox yesCheckBox, noCheckBox, get_travel_docs;
    /**
     * Code values sent in the adult request. They are filled by the validators (text fields) and
     * by the spinner listeners (titlevalue, nationalityvalue, resindece, documenttype);
     * documenttype is also set by the single-document-type branch of loadPassengerform.
     */
    private String firstName, lastName, passportNo, titlevalue, nationalityvalue, resindece, issueDate, expDate, dateofbirth, documenttype, inftitlee;
    private Button nextpsngrBtn, scan_passport;
    private TextView flname, passtype;
    private String jrnyDate, gender;
    private String docc;
    private Spinner titlespinner, nationalitySpinner, residenceSpinner, documentTypeSpinner, documentIssueSpinner, infant_titlespinner
            , infant_nationalityspinner, infant_residencespinner, infant_documenttypespinner, infant_documentissuespinner;
    private EditText infant_fname, infant_lname, infant_psprtnumber, infant_issuedate, infant_expirydate, infant_datebirth;
    private String infantfname, infantlname, infantpassportnum, infantissudate, infantexpdate, infantdatebirth;
    private String infantnationalityvalue, titleval, infantresindece, infantdocumentissue, infantdocumenttype, infanttitlevalue;
    private ImageView backBtn;
    /**
     * Position in passdetaillist of the passenger being edited. It is read from the "index" extra
     * with a default of 0, and incremented just before onRestart so the relaunched screen shows
     * the next passenger.
     */
    private int index;
    /**
     * Parts of the SingeltonClass passdate, filled when the birth date field is tapped; month
     * holds the month number as written in that string, not a zero-based Calendar month.
     */
    private int day, month, year;
    private String[] splitdate;
    /**
     * Body of the infant request, rebuilt from scratch on every calltravelTypeInfant call.
     */
    private JSONObject travelDoumentObjectInfant;
    private APIClientListener listener;
    private AlertDialog loadingDialog;
    private String infantgender;
    /**
     * Read from the "isloggedin" preference. It chooses between prefilling from the saved user
     * profile and prefilling from the booking only.
     */
    private boolean loginstatus;
    private MyDatabaseHelper databaseHelper;
    private String documentissueval;
    /**
     * Countries returned by the resourceCounty call; each is written into the local table, which
     * the spinner lists are read from.
     */
    private List<CountryvaluesMode.Countryvalues> countryArray;
    /**
     * Display names for the residence spinners. Row 0 is a placeholder label and row 1 is the
     * entry that contains "Kuwait"; the validators treat position 0 as nothing chosen.
     */
    private final ArrayList<CountrySpinnerModel> countrylist = new ArrayList<>();
    private final ArrayList<CountrySpinnerModel> nationalitylist = new ArrayList<>();
    private final ArrayList<CountrySpinnerModel> docissuelist = new ArrayList<>();
    private final ArrayList<CountrySpinnerModel> doctypelist = new ArrayList<>();
    private final ArrayList<CountrySpinnerModel> titlelist = new ArrayList<>();
    private final ArrayList<CountrySpinnerModel> childlist = new ArrayList<>();
    private ArrayList<CountrySpinnerModel> doctypelist1;
    /**
     * Holds the last result of compareDates. It starts true, and a call whose parsing throws
     * returns whatever is stored here.
     */
    private boolean isAllow = true;
    /**
     * Request codes for CountrySelActivity; onActivityResult uses them to decide which spinner the
     * returned country goes to.
     */
    int SELECT_NATIONALITY = 201;
    int SELECT_RES_COUNTRY = 202;
    int SELECT_ISSUE_COUNTRY = 203;
    int SELECT_SCAN = 204;
    /**
     * Set by displayResults so that the document type selection a scan triggers skips the
     * saved-document prefill, which would otherwise overwrite the scanned values. The document
     * type listener clears it after one Passport or GCC ID selection.
     */
    private boolean scanPassportBtnTap = false;
    /**
     * Set before opening the country picker so that onRestart on return keeps this screen instead
     * of relaunching it and losing what was typed.
     */
    private boolean countrySelOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * Load the CheckInPassengersActivity.xml
         */
        setContentView(R.layout.activity_checkin_passengers);
        /**
         * Initialize views
         */
        init();
        /**
         * Get the journey date
         */

        jrnyDate = SingeltonClass.Instance().getJourneydate();

        // The username is stored under an encrypted key with an encrypted default; the guest check
        // below compares the decrypted value with "default" to detect that no user is saved.
        SharedPreferences sp = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
        String unm = sp.getString(encrypt("username"), encrypt("default"));
        loginstatus = sp.getBoolean("isloggedin", false);
        String userName = decrypt(unm);
        /**
         * back button
         */
        backBtn.setOnClickListener(v -> {
            // Only finishes this screen; the passenger index and any documents already posted stay
            // as they are.
            finish();

            ctaClick("Back", "Check-In Passenger Info", "Check-in");

        });
        // The visa notice choice is always shown, and the next button stays disabled until one
        // option is picked.
        check_in_visa_notice_headline.setVisibility(View.VISIBLE);
        visa_radio_group.setVisibility(View.VISIBLE);
        databaseHelper = new MyDatabaseHelper(this);
        AppController.getInstance().loadFonts();
        firstNameEdtTxt.setTypeface(AppController.regularFont);
        lastNameEdtTxt.setTypeface(AppController.regularFont);
        passprtNoEdtTxt.setTypeface(AppController.regularFont);
        issueDateEdtTxt.setTypeface(AppController.regularFont);
        issueExpEdtTxt.setTypeface(AppController.regularFont);
        datebirth.setTypeface(AppController.regularFont);
        infant_fname.setTypeface(AppController.regularFont);
        infant_lname.setTypeface(AppController.regularFont);
        infant_psprtnumber.setTypeface(AppController.regularFont);
        infant_issuedate.setTypeface(AppController.regularFont);
        infant_expirydate.setTypeface(AppController.regularFont);
        infant_datebirth.setTypeface(AppController.regularFont);
        check_in_visa_notice1.setTypeface(AppController.regularFont);
        check_in_visa_notice2.setTypeface(AppController.regularFont);
        check_in_visa_notice3.setTypeface(AppController.regularFont);
        get_travel_docs.setTypeface(AppController.regularFont);
        check_in_visa_notice_headline.setTypeface(AppController.mediumFont);
        // The document number ignores a leading space through the Utils filter and is capped at 15
        // characters.
        passprtNoEdtTxt.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(15)});

        // Copies the passengers from the singleton, skipping any whose passenger key, or the
        // object itself, is already in the list. For example, keys A, B, A give the list A, B, so
        // index counts unique passengers only.
        List<TripsDetailModel> passlistNormal = SingeltonClass.Instance().getPasslistNormal();

        if (passlistNormal != null && passlistNormal.size() > 0) {
            for (TripsDetailModel tripsDetailModel : passlistNormal) {
                boolean isPresent = false;
                for (TripsDetailModel item : passdetaillist) {
                    if (item.getPasskey().equals(tripsDetailModel.getPasskey()) || item.equals(tripsDetailModel)) {
                        isPresent = true;
                    }
                }
                if (!isPresent) {
                    passdetaillist.add(tripsDetailModel);
                }
            }
        }

        // A fresh launch starts at the first passenger; onRestart passes the advanced index on to
        // the next instance.
        index = getIntent().getIntExtra("index", 0);

        // One callback object serves every APIRequestResponse call from this screen, and the last
        // argument of each call routes the response here. Both handlers dismiss the progress
        // dialog first. On success, meals open the next screen, resourceCounty fills the country
        // table and CommitBooking fetches meals.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String screenNm) {
                dismissDialog();
                if ("meals".equalsIgnoreCase(screenNm)) {

                    gotoCheckinDecForm(response);

                } else if (screenNm.equalsIgnoreCase("resourceCounty")) {
                    // Each country is inserted into the local table. loadPassengerform has already
                    // built its lists from the table by the time this response arrives, so the new
                    // rows appear in the spinners only when the form is next built, for example
                    // after onRestart.
                    CountryvaluesMode countryvalues = new Gson().fromJson(response, CountryvaluesMode.class);
                    countryArray = new ArrayList<>();
                    countryArray = countryvalues.countryvalues;
                    for (int i = 0; i < countryArray.size(); i++) {
                        databaseHelper.insertCountry(countryArray.get(i).countryCode, countryArray.get(i).countryName, countryArray.get(i).arabicCountryName
                                , countryArray.get(i).isdCode, countryArray.get(i).countryNameWithISDCode, countryArray.get(i).currencyCode, countryArray.get(i).countryCode3C);
                    }


                } else if ("CommitBooking".equalsIgnoreCase(screenNm)) {

                    callAPIForMeals();

                }
            }

            @Override
            public void onError(String response, String screenNam) {
                dismissDialog();
                // A failed commit still goes on to meals, so check-in continues either way.
                // Analytics and cart-clear failures, and responses equal to the generic network or
                // error messages, are ignored silently; any other error shows a dialog, logs a
                // popup event and sends a cart clear event.
                if ("CommitBooking".equalsIgnoreCase(screenNam)) {

                    callAPIForMeals();

                } else if (screenNam.equalsIgnoreCase("postsiteCore") || screenNam.equalsIgnoreCase("siteCoreClearCart") || response.equalsIgnoreCase(getString(R.string.network_error)) || response.equalsIgnoreCase(getString(R.string.error_msg))) {


                } else {

                    showErrorDialog(CheckInPassengersActivity.this, response);
                    customPopup("Checkin Passenger", "Checkin MultiPassenger", response);
                    siteCoreClearCart("Checkin Passenger");
                }
            }
        };
        // Must run before the prefill calls. callautofill and traveldocdata look up positions in
        // the lists it fills, and it also registers the spinner listeners that turn those
        // selections into code values.
        loadPassengerform();

        // Guest path: only when no username is saved and the login flag is false is the form
        // filled straight from the booking data, with the saved-documents box unchecked.
        if (userName.equals("default") && loginstatus == false) {
            if (passdetaillist != null && passdetaillist.size() > 0) {
                get_travel_docs.setChecked(false);
                // paasdetail
                callautofill(index, "");

                // traveldetail
                traveldocdata(index);
            }

        }
        // Logged-in path: the box is checked first because loadlogindata does nothing unless it is
        // checked.
        if (loginstatus == true) {
            get_travel_docs.setChecked(true);
            loadlogindata();

        }

        // Validation, network check and posting all happen in callrestart; this handler only
        // starts it and logs the tap.
        nextpsngrBtn.setOnClickListener(v -> {
            callrestart();
            ctaClick("Confirm", "Check-In Passenger Info", "Check-in");


        });

        // Unchecking clears the document number and dates and resets the type and issuing spinners
        // to their placeholders. Checking again reloads the saved profile data, but only for a
        // logged-in user.
        get_travel_docs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked == false) {

                issueDateEdtTxt.setText("");
                issueExpEdtTxt.setText("");
                passprtNoEdtTxt.setText("");
                documentIssueSpinner.setSelection(0);
                documentTypeSpinner.setSelection(0);
                ctaClick("Travel Docs Selected", "Check-In Passenger Info", "Check-in");

            } else {
                if (loginstatus == true) {
                    loadlogindata();
                }
                ctaClick("Travel Docs not Selected", "Check-In Passenger Info", "Check-in");


            }
        });


        // Opens the scanner directly and so relies on the reader having been initialized already;
        // any exception is only printed, and the scan reaches displayResults through completion.
        scan_passport.setOnClickListener(v -> {

            try {
                DocumentReader.Instance().showScanner(CheckInPassengersActivity.this, completion);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ctaClick("Scan Passport", "Check-In Passenger Info", "Check-in");

        });

        // displayResults keeps the last scan in CONSTATNTS.passportScanResult, so a relaunched
        // screen refills itself from it here. The value is then cleared so that later screens in
        // the flow start empty.
        try {
            if (CONSTATNTS.passportScanResult != null) {
                displayResults(CONSTATNTS.passportScanResult);
                CONSTATNTS.passportScanResult = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        screenViewEvent("Check-In Passenger Info", "Check-in");
        siteCoreViewEvent("Check-In Passenger Info");

        // Unlike the scan button, this path goes through initializeReader, which prepares and
        // initializes the reader first if needed.
        scanDocLayout.setOnClickListener(v -> {

            initializeReader();

            ctaClick("Scan Passport", "Check-In Passenger Info", "Check-in");
        });

        // The chosen button's text is stored in the static Utils.check_in_visa_notice, which
        // calltravelType attaches to each passenger's comment; all three branches store the same
        // value. Any checked change enables the next button.
        visa_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton status2 = findViewById(checkedId);
                if (null != status2) {
                    isradiobutton_checked = true;
                    String selectedButName = status2.getText().toString();

                    if (Utils.check_in_visa_notice == null || Utils.check_in_visa_notice.isEmpty()) {
                        Utils.check_in_visa_notice = selectedButName;
                    } else if (Utils.check_in_visa_notice.isEmpty()) {
                        Utils.check_in_visa_notice = selectedButName;
                    } else {
                        Utils.check_in_visa_notice = selectedButName;
                    }

                }

                if (isradiobutton_checked) {
                    nextpsngrBtn.setEnabled(true);
                    nextpsngrBtn.setTextColor(getResources().getColor(R.color.black));
                } else {
                    nextpsngrBtn.setEnabled(false);
                    nextpsngrBtn.setTextColor(getResources().getColor(R.color.gray_color));
                }

            }
        });

        // Initial state on each new screen: disabled, because the flag starts false.
        if (isradiobutton_checked) {
            nextpsngrBtn.setEnabled(true);
            nextpsngrBtn.setTextColor(getResources().getColor(R.color.black));
        } else {
            nextpsngrBtn.setEnabled(false);
            nextpsngrBtn.setTextColor(getResources().getColor(R.color.gray_color));
        }
    }

    /**
     * Called just before a scan starts, so that fields the scan does not return are left blank
     * instead of keeping values from an earlier document. The name fields are not touched.
     */
    public void clearTextFields() {
        passprtNoEdtTxt.setText("");
        issueDateEdtTxt.setText("");
        issueExpEdtTxt.setText("");
        residenceSpinner.setSelection(0);
        documentIssueSpinner.setSelection(0);
        documentTypeSpinner.setSelection(0);
        datebirth.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks for the camera permission only when it is not granted yet; both branches make the same
     * request, and the answer arrives in onRequestPermissionsResult.
     */
    private void requestPermission() {
        try {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A denial or an empty result only sets RESULT_CANCELED; the screen stays open and nothing
     * else changes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSIONS_REQUEST_CAMERA:
                try {
                    if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                        setResult(RESULT_CANCELED);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Runs the adult validator, then the infant validator when this passenger carries an infant,
     * then the connectivity check, and only then posts. A failed validator has already shown its
     * own error, so it stops here without another message.
     */
    private void callrestart() {
        boolean valid = adultvalidate();

        if (valid) {
            if (passdetaillist.get(index).isInfant()) {
                boolean infantvalid = infantvalidate();
                if (infantvalid) {
                    if (NetworkUtils.checkInternetConnection(this)) {
                        calltravelType();

                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }


                }
            } else {
                if (NetworkUtils.checkInternetConnection(this)) {
                    calltravelType();

                } else {
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();

                }
            }


        }
    }

    /**
     * Copies the text fields into the fields calltravelType sends, then checks them in a fixed
     * order: names, nationality, residence, document type, issuing country, number, expiry, birth
     * date. The first failure sets an error or shows a toast and returns false. The expiry must
     * fall strictly after the journey date.
     */
    private boolean adultvalidate() {
        firstName = firstNameEdtTxt.getText().toString().trim();
        lastName = lastNameEdtTxt.getText().toString().trim();
        passportNo = passprtNoEdtTxt.getText().toString().trim();

        issueDate = issueDateEdtTxt.getText().toString().trim();
        expDate = issueExpEdtTxt.getText().toString().trim();
        dateofbirth = datebirth.getText().toString().trim();


        SimpleDateFormat currentDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);

        try {
            if (!TextUtils.isEmpty(issueDate))
                currentDate.parse(issueDate);
            currentDate.parse(expDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Refreshes the number hint from the document type chosen so far; a null type leaves the
        // hint alone.
        if (documenttype != null) {
            if (documenttype.equals("PASS")) {
                passprtNoEdtTxt.setHint(getString(R.string.hint_passport));
            } else if (documenttype.equals("I")) {
                passprtNoEdtTxt.setHint(getString(R.string.hint_gcid));
            } else {
                passprtNoEdtTxt.setHint(getString(R.string.hint_passport));
            }
        }
        // The name fields are usually locked and prefilled from the booking, so these checks fire
        // only when the booking had no name.
        if (TextUtils.isEmpty(firstName)) {
            firstNameEdtTxt.setError(getString(R.string.first_name));
            return false;
        } else if (TextUtils.isEmpty(lastName)) {
            lastNameEdtTxt.setError(getString(R.string.last_name));
            return false;
        } else if (nationalitySpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.select_nationality), Toast.LENGTH_SHORT).show();
            return false;
        } else if (residenceSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.residence_country), Toast.LENGTH_SHORT).show();
            return false;
        } else if (documentTypeSpinner.getSelectedItemPosition() == 0 && TextUtils.isEmpty(documenttype)) {
            Toast.makeText(getApplicationContext(), getString(R.string.document_type), Toast.LENGTH_SHORT).show();
            return false;
        } else if (documentIssueSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.issue_country), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(passportNo)) {
            if (documenttype.equals("PASS")) {
                passprtNoEdtTxt.setError(getString(R.string.passport_number));

            } else if (documenttype.equals("I")) {
                passprtNoEdtTxt.setError(getString(R.string.hint_gcc));
            } else {
                passprtNoEdtTxt.setError(getString(R.string.passport_number));

            }

            return false;
        } else if (passportNo.split(" ").length > 1) {
            passprtNoEdtTxt.setError(getString(R.string.passport_space));
            return false;
        } else if (TextUtils.isEmpty(expDate)) {
            Toast.makeText(getApplicationContext(), getString(R.string.expiry_date), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!compareDates(jrnyDate, expDate)) {
            Toast.makeText(getApplicationContext(), getString(R.string.pssprt_exp_date), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(dateofbirth)) {
            Toast.makeText(getApplicationContext(), getString(R.string.dateof_birth), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }

    /**
     * Same checks in the same order as adultvalidate, applied to the infant fields and infant
     * messages, and it fills the infant fields that calltravelTypeInfant sends.
     */
    private boolean infantvalidate() {
        infantfname = infant_fname.getText().toString().trim();
        infantlname = infant_lname.getText().toString().trim();
        infantpassportnum = infant_psprtnumber.getText().toString().trim();
        infantissudate = infant_issuedate.getText().toString().trim();
        infantexpdate = infant_expirydate.getText().toString().trim();
        infantdatebirth = infant_datebirth.getText().toString().trim();

        // infantdocumenttype is set only by its spinner or by the single-type branch; if neither
        // has run it is null and the passport hint is used.
        if ("PASS".equals(infantdocumenttype)) {
            infant_psprtnumber.setHint(getString(R.string.hint_passport));

        } else if ("I".equals(infantdocumenttype)) {
            infant_psprtnumber.setHint(getString(R.string.hint_gcid));
        } else {
            infant_psprtnumber.setHint(getString(R.string.hint_passport));

        }
        // An infant's names come from the booking when present, so these errors usually show only
        // when the booking had none.
        if (TextUtils.isEmpty(infantfname)) {
            infant_fname.setError(getString(R.string.infant_fname));
            return false;
        } else if (TextUtils.isEmpty(infantlname)) {
            infant_lname.setError(getString(R.string.infant_lname));
            return false;
        } else if (infant_nationalityspinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.select_nationality), Toast.LENGTH_SHORT).show();
            return false;
        } else if (infant_residencespinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.residence_country), Toast.LENGTH_SHORT).show();
            return false;
        } else if (infant_documenttypespinner.getSelectedItemPosition() == 0 && TextUtils.isEmpty(infantdocumenttype)) {
            Toast.makeText(getApplicationContext(), getString(R.string.document_type), Toast.LENGTH_SHORT).show();
            return false;
        } else if (infant_documentissuespinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.issue_country), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(infantpassportnum)) {
            if (infantdocumenttype.equals("PASS")) {
                infant_psprtnumber.setError(getString(R.string.infant_passport));

            } else if (infantdocumenttype.equals("I")) {
                infant_psprtnumber.setError(getString(R.string.inf_gcc));
            } else {
                infant_psprtnumber.setError(getString(R.string.infant_passport));

            }
            return false;
        } else if (infantpassportnum.split(" ").length > 1) {
            infant_psprtnumber.setError(getString(R.string.passport_space_infant));
            return false;
        } else if (TextUtils.isEmpty(infantexpdate)) {
            Toast.makeText(getApplicationContext(), getString(R.string.infant_expiry), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!compareDates(jrnyDate, infantexpdate)) {
            Toast.makeText(getApplicationContext(), getString(R.string.infantpssprt_exp_date), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(infantdatebirth)) {
            Toast.makeText(getApplicationContext(), getString(R.string.infant_dob), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }

    /**
     * Restarting relaunches this screen with the same extras and the current index, so a return
     * from the background (except from the country picker) or a move to the next passenger both
     * rebuild the form from scratch.
     */
    @Override
    protected void onRestart() {
        // Runs both when the user returns to the app and when a post succeeds for a passenger that
        // is not the last.
        super.onRestart();
        // Return from the country picker: the flag is consumed and the screen is kept, so typed
        // data and the picker result survive.
        if (countrySelOpen) {
            countrySelOpen = false;
            return;
        }
        // Only origin, desitnation (the key as spelled), index and tripsdetails are passed on, and
        // the old screen finishes so that screens do not pile up in the back stack.
        Intent i = new Intent(this, CheckInPassengersActivity.class);
        i.putExtra("origin", getIntent().getStringExtra("origin"));
        i.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
        i.putExtra("index", index);
        i.putExtra("tripsdetails", getIntent().getSerializableExtra("tripsdetails"));

        startActivity(i);
        finish();
    }

    /**
     * Looks up every view; it must run before anything else in onCreate touches a view field. It
     * ends by attaching the country picker listeners to three spinners.
     */
    private void init() {
        infantlayout = findViewById(R.id.infant_layout);
        yesCheckBox = findViewById(R.id.yes_check_box);
        noCheckBox = findViewById(R.id.no_check_box);
        titlespinner = findViewById(R.id.titlespinner);
        nationalitySpinner = findViewById(R.id.nationalityspinner);
        residenceSpinner = findViewById(R.id.residencespinner);
        documentTypeSpinner = findViewById(R.id.documenttypespinner);
        documentIssueSpinner = findViewById(R.id.documentissuespinner);
        nextpsngrBtn = findViewById(R.id.next_passenger);
        firstNameEdtTxt = findViewById(R.id.fname);
        passtype = findViewById(R.id.passtype);
        flname = findViewById(R.id.flname);
        lastNameEdtTxt = findViewById(R.id.lname);
        passprtNoEdtTxt = findViewById(R.id.passprt_no);
        issueDateEdtTxt = findViewById(R.id.issueDoc);
        issueExpEdtTxt = findViewById(R.id.issueExp);
        datebirth = findViewById(R.id.datebirth);
        backBtn = findViewById(R.id.back_click);
        backBtn = findViewById(R.id.back_click);
        passenger_gcc_tv = findViewById(R.id.passenger_gcc_tv);
        scan_passport = findViewById(R.id.scan_passport);
        scanDocLayout = findViewById(R.id.scanDocLayout);


        infant_titlespinner = findViewById(R.id.infant_titlespinner);
        infant_nationalityspinner = findViewById(R.id.infant_nationalityspinner);
        infant_residencespinner = findViewById(R.id.infant_residencespinner);
        infant_documenttypespinner = findViewById(R.id.infant_documenttypespinner);
        infant_documentissuespinner = findViewById(R.id.infant_documentissuespinner);

        infant_issuedate = findViewById(R.id.infant_issuedate);
        infant_expirydate = findViewById(R.id.infant_expirydate);
        infant_datebirth = findViewById(R.id.infant_datebirth);
        infant_layout = findViewById(R.id.infant_layout);

        infant_fname = findViewById(R.id.infant_fname);
        infant_lname = findViewById(R.id.infant_lname);
        infant_psprtnumber = findViewById(R.id.infant_psprtnumber);
        get_travel_docs = findViewById(R.id.get_travel_docs);
        check_in_visa_notice_headline = findViewById(R.id.check_in_visa_notice_headline);
        visa_radio_group = findViewById(R.id.visa_radio_group);
        check_in_visa_notice1 = findViewById(R.id.check_in_visa_notice1);
        check_in_visa_notice2 = findViewById(R.id.check_in_visa_notice2);
        check_in_visa_notice3 = findViewById(R.id.check_in_visa_notice3);
        /**
         * touch and key listeners on the country spinners
         */

        setSpinclicks();

    }

    /**
     * Opens a date dialog starting on today and writes the picked date as dd-MMM-yyyy in English,
     * the format the validators and Utils.parseDateToddMMyyyy expect. subval1 sets the earliest
     * date, where 0 means no limit; addAge sets the latest; type chooses the rule. Limits are
     * applied after show.
     */
    private void onpenCalender(int subval1, int addAge, EditText editText, String type) {

        int currentapiVersion = Build.VERSION.SDK_INT;


        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(CheckInPassengersActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT,
                (view, year, monthOfYear, dayOfMonth) -> {
                    Calendar c12 = Calendar.getInstance();
                    c12.set(year, monthOfYear, dayOfMonth);
                    SimpleDateFormat currentDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                    Date todayDate = c12.getTime();
                    String formatDate = currentDate.format(todayDate);
                    editText.setText(formatDate);
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
        // Limits are formatted and parsed back with this pattern, which drops the time of day so
        // each limit falls at midnight.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        if (subval1 != 0) {

            Calendar calmin = Calendar.getInstance();

            // Birth date minimum is counted from the SingeltonClass passdate. The result of
            // Utils.parseDateToDate is parsed as dd-MM-yyyy, so that helper must return that
            // pattern.
            if (type.equals("dateofbirthadt")) {

                final Calendar c1 = Calendar.getInstance();
                c1.set(year, month, day);
                c1.add(Calendar.YEAR, -subval1);

                String datetime = Utils.parseDateToDate(SingeltonClass.Instance().getPassdate().split("T")[0], "yyyy-MM-dd");
                Date dateObj = null;
                try {

                    dateObj = simpleDateFormat.parse(datetime);

                    Format formatter = new SimpleDateFormat("MM", Locale.ENGLISH);
                    Format formatter1 = new SimpleDateFormat("dd", Locale.ENGLISH);
                    Format formatter2 = new SimpleDateFormat("yyyy", Locale.ENGLISH);
                    int monthadd = Integer.parseInt(formatter.format(dateObj));
                    int passDay = Integer.parseInt(formatter1.format(dateObj));
                    int year = Integer.parseInt(formatter2.format(dateObj));

                    // For a child with subval1 12, a reference day of the 15th gives an earliest
                    // birth date of the 16th of the same month twelve years before, so a child who
                    // turns twelve on the reference day is excluded. Other types keep the
                    // reference day itself.
                    c1.set(Calendar.MONTH, monthadd - 1);
                    if (passdetaillist.get(index).getPasstype().contains("CHD")) {
                        c1.set(Calendar.YEAR, year - subval1);
                        c1.set(Calendar.DATE, passDay + 1);
                    } else {
                        c1.set(Calendar.DATE, passDay);
                    }

                    Date passdate1 = simpleDateFormat.parse(simpleDateFormat.format(c1.getTime()));
                    datePickerDialog.getDatePicker().setMinDate(passdate1.getTime());

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else {
                // For expiry fields the earliest date is today, rebuilt from the yyyy-MM-dd parts
                // of the current date.
                if (type.equalsIgnoreCase("expireDate") || type.equalsIgnoreCase("infantexpdate")) {
                    Date todayDate = Calendar.getInstance().getTime();

                    SimpleDateFormat dd = new SimpleDateFormat("yyyy-MM-dd");
                    String date = dd.format(todayDate);
                    String arr[] = date.split("-");
                    int y = Integer.parseInt(arr[0]);
                    int m = Integer.parseInt(arr[1]);
                    int d = Integer.parseInt(arr[2]);
                    calmin.set(y, m - 1, d);
                } else {
                    calmin.add(Calendar.YEAR, -subval1);
                    calmin.set(Calendar.MONTH, 0);
                    calmin.set(Calendar.DATE, 1);
                }

                String passportdate = simpleDateFormat.format(calmin.getTime());
                try {

                    Date passportdate1 = simpleDateFormat.parse(passportdate);
                    datePickerDialog.getDatePicker().setMinDate(passportdate1.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // maximum selectable date


        Calendar calendar = Calendar.getInstance();

        // Latest birth date: passdate minus addAge years. With the adult call (addAge 12) the
        // youngest allowed passenger turns twelve on the reference day; with the child call
        // (addAge 2) they turn two.
        if (type.equals("dateofbirthadt")) {
            String datetime = "";
            final Calendar c1 = Calendar.getInstance();
            c1.set(year, month, day);
            datetime = Utils.parseDateToDate(SingeltonClass.Instance().getPassdate().split("T")[0], "yyyy-MM-dd");
            Date dateObj = null;
            try {
                dateObj = simpleDateFormat.parse(datetime);
                Format formatter = new SimpleDateFormat("MM", Locale.ENGLISH);
                Format formatter1 = new SimpleDateFormat("dd", Locale.ENGLISH);
                Format formatter2 = new SimpleDateFormat("yyyy", Locale.ENGLISH);
                int monthadd = Integer.parseInt(formatter.format(dateObj));//extracting month
                int passDay = Integer.parseInt(formatter1.format(dateObj));//extracting day
                int year = Integer.parseInt(formatter2.format(dateObj));//extracting year

                c1.set(Calendar.YEAR, year - addAge);
                c1.set(Calendar.MONTH, monthadd - 1);
                c1.set(Calendar.DATE, passDay);

                Date passdate1 = simpleDateFormat.parse(simpleDateFormat.format(c1.getTime()));
                datePickerDialog.getDatePicker().setMaxDate(passdate1.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Non-expiry types get a maximum of today minus addAge years, so the issue date field
            // (addAge 0) stops at today. The expiry field gets today plus addAge years, which is
            // ten years with the call from its click handler.
            if (!type.equalsIgnoreCase("expireDate")) {
                calendar.add(Calendar.YEAR, -addAge);
            } else if (type.equals("infantdatebirth")) {
                calendar.add(Calendar.YEAR, -addAge);
                calendar.add(Calendar.MONTH, 1);
                calendar.set(Calendar.DATE, -14);
            } else {
                calendar.add(Calendar.YEAR, addAge);
            }
            String returnuserdob = simpleDateFormat.format(calendar.getTime());
            try {
                Date passportdate = simpleDateFormat.parse(returnuserdob);
                datePickerDialog.getDatePicker().setMaxDate(passportdate.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Wraps a Date in a new Calendar that uses the default time zone and locale.
     */
    private Calendar dateToCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Posts the adult document as {"travelDocuments":[{"passengerKey", "request":{type,
     * birthCountry, issuedByCode, name, nationality, dates, number, gender}}]} with the stored
     * auth token. On success it records the visa comment, chains the infant request or moves to
     * the next passenger, saves the returned document key and commits on the last passenger.
     */
    private void calltravelType() {
        SharedPreferences sharedPreferences = getSharedPreferences("TokenPref", MODE_PRIVATE);
        final String auth_token = sharedPreferences.getString("token", null);
        String passengerKey = passdetaillist.get(index).getPasskey();
        String GET_BOOKING_PASSANGER_TRAVEL_DOCUMENT = CONSTATNTS.GET_BOOKING_PASSANGER_TRAVEL_DOCUMENT;
        JSONObject jsonObject = new JSONObject();
        JSONObject request1 = new JSONObject();
        JSONObject placeObject = new JSONObject();
        JSONObject maindata = new JSONObject();
        try {
            jsonObject.put("passengerKey", passdetaillist.get(index).getPasskey());
            placeObject.put("documentTypeCode", documenttype);
            // The residence spinner's code is the value sent as birthCountry.
            placeObject.put("birthCountry", resindece);
            placeObject.put("issuedByCode", documentissueval);
            request1.put("first", firstName);
            request1.put("middle", "");
            request1.put("last", lastName);
            request1.put("title", titlevalue);
            request1.put("suffix", "");
            placeObject.put("name", request1);
            placeObject.put("nationality", nationalityvalue);
            placeObject.put("expirationDate", Utils.parseDateToddMMyyyy(expDate, "dd-MMM-yyyy"));
            placeObject.put("number", passportNo);
            // JSONObject.put with a null value removes the key, so an empty issue date leaves
            // issuedDate out of the body rather than sending null.
            if (TextUtils.isEmpty(issueDate)) {
                placeObject.put("issuedDate", null);
            } else {
                placeObject.put("issuedDate", Utils.parseDateToddMMyyyy(issueDate, "dd-MMM-yyyy"));
            }
            placeObject.put("gender", gender);

            placeObject.put("dateOfBirth", Utils.parseDateToddMMyyyy(dateofbirth, "dd-MMM-yyyy"));
            jsonObject.put("request", placeObject);
            JSONArray array = new JSONArray();
            array.put(jsonObject);
            maindata.put("travelDocuments", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress dialog stays up through the chained calls. It is dismissed on error, when
        // moving to the next passenger, or by the shared listener once the commit and meals
        // responses arrive.
        displayDialog(CheckInPassengersActivity.this);
        Utils.e("TAG", "calltravelType:jsonObject----> " + maindata);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, GET_BOOKING_PASSANGER_TRAVEL_DOCUMENT, maindata, response -> {
            // For an infant passenger, the comment uses the passenger's booked title and names;
            // the screen does not advance here, because calltravelTypeInfant's success does that.
            if (passdetaillist.get(index).isInfant()) {
                CheckInVisaNotificationCommentsModel infantPassengerComment = new CheckInVisaNotificationCommentsModel();
                infantPassengerComment.setCheckedPassName(passdetaillist.get(index).getTitle() + " " + passdetaillist.get(index).getFirstname() + " " + passdetaillist.get(index).getLastname());
                infantPassengerComment.setSelectedVisaNotification(Utils.check_in_visa_notice);
                SingeltonClass.Instance().checked_visa_notifications_comments.add(infantPassengerComment);
                calltravelTypeInfant();

            } else {
                CheckInVisaNotificationCommentsModel checkInVisaNotificationCommentsModel = new CheckInVisaNotificationCommentsModel();
                // Not the last passenger: the comment is saved, index moves on and onRestart
                // starts a fresh screen for the next passenger. On the last passenger only the
                // comment is saved, and the commit check below takes over.
                if (passdetaillist.size() > index + 1) {

                    checkInVisaNotificationCommentsModel.setCheckedPassName(passdetaillist.get(index).getTitle() + " " + passdetaillist.get(index).getFirstname() + " " + passdetaillist.get(index).getLastname());
                    checkInVisaNotificationCommentsModel.setSelectedVisaNotification(Utils.check_in_visa_notice);
                    SingeltonClass.Instance().checked_visa_notifications_comments.add(checkInVisaNotificationCommentsModel);
                    dismissDialog();
                    index++;
                    onRestart();

                } else {

                    checkInVisaNotificationCommentsModel.setCheckedPassName(passdetaillist.get(index).getTitle() + " " + passdetaillist.get(index).getFirstname() + " " + passdetaillist.get(index).getLastname());
                    checkInVisaNotificationCommentsModel.setSelectedVisaNotification(Utils.check_in_visa_notice);
                    SingeltonClass.Instance().checked_visa_notifications_comments.add(checkInVisaNotificationCommentsModel);

                }
            }

            // store the travel document key of this passenger
            Gson gson = new Gson();
            // The response is read with the MealsModel shape. When the first travel document
            // response succeeded, its passengerTravelDocumentKey is stored under this passenger's
            // key in the singleton map. Any missing part throws and is only printed, so no key is
            // stored.
            try {
                MealsModel mealsModel = gson.fromJson(response.toString(), MealsModel.class);
                if (mealsModel != null && mealsModel.respo.travelDocumentListOfResponses.get(0).success) {
                    String passengerTravelDocumentKey = mealsModel.respo.travelDocumentListOfResponses.get(0).responseData.data.passengerTravelDocumentsAddv2.passengerTravelDocumentKey;
                    HashMap<String, String> hashmaps = SingeltonClass.Instance().getTravelKeys();
                    if (hashmaps == null || hashmaps.size() == 0) {
                        hashmaps.put(passengerKey, passengerTravelDocumentKey);
                    } else {
                        hashmaps.put(passengerKey, passengerTravelDocumentKey);
                    }
                    SingeltonClass.Instance().addToHashMap(hashmaps);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the last passenger's button reads confirm (set in loadPassengerform). onRestart
            // above only starts another screen and finishes this one, so this check still runs in
            // that case, but the label does not match.
            if (nextpsngrBtn.getText().toString().trim().equalsIgnoreCase(getString(R.string.confirm))) {

                if (NetworkUtils.checkInternetConnection(CheckInPassengersActivity.this)) {
                    commitBooking();
                } else {
                    Toast.makeText(CheckInPassengersActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }

            }


        }, error -> {

            dismissDialog();

        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", auth_token);
                return params;
            }
        };
        // Ten-second timeout, zero retries and a backoff multiplier of 1.0, so a slow post fails
        // once and goes straight to the error callback.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));

        AppController.getInstance().addToRequestQueue(jsonObjectRequest, "json_obj_reqtrips");
    }


    /**
     * Posts the infant document with the same fields as the adult request, but to a separate
     * endpoint and without the travelDocuments array wrapper. Success moves to the next passenger
     * when there is one. On the last passenger, the commit comes from the confirm check in
     * calltravelType's callback, not from here.
     */
    private void calltravelTypeInfant() {
        SharedPreferences sharedPreferences = getSharedPreferences("TokenPref", MODE_PRIVATE);
        final String auth_token = sharedPreferences.getString("token", null);
        String GET_BOOKING_PASSANGER_TRAVEL_DOCUMENT = CONSTATNTS.GET_BOOKING_PASSANGER_TRAVEL_DOCUMENT_INFANT;
        travelDoumentObjectInfant = new JSONObject();
        JSONObject request1 = new JSONObject();
        JSONObject placeObject = new JSONObject();
        try {
            travelDoumentObjectInfant.put("passengerKey", passdetaillist.get(index).getPasskey());
            placeObject.put("documentTypeCode", infantdocumenttype);

            placeObject.put("birthCountry", infantresindece);
            placeObject.put("issuedByCode", infantdocumentissue);
            request1.put("first", infantfname);
            request1.put("middle", "");
            request1.put("last", infantlname);
            request1.put("title", infanttitlevalue);
            request1.put("suffix", "");
            placeObject.put("name", request1);
            placeObject.put("nationality", infantnationalityvalue);
            placeObject.put("expirationDate", Utils.parseDateToddMMyyyy(infantexpdate, "dd-MMM-yyyy"));
            placeObject.put("number", infantpassportnum);
            if (TextUtils.isEmpty(infantissudate)) {
                placeObject.put("issuedDate", null);
            } else {
                placeObject.put("issuedDate", Utils.parseDateToddMMyyyy(infantissudate, "dd-MMM-yyyy"));
            }

            placeObject.put("gender", infantgender);
            placeObject.put("dateOfBirth", Utils.parseDateToddMMyyyy(infantdatebirth, "dd-MMM-yyyy"));
            travelDoumentObjectInfant.put("request", placeObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, GET_BOOKING_PASSANGER_TRAVEL_DOCUMENT, travelDoumentObjectInfant, response -> {
            if (passdetaillist.size() > index + 1) {
                index++;
                onRestart();
            }
        }, error -> {

            // On failure the user stays on this screen with the entered data and can confirm
            // again.
            dismissDialog();
            Toast.makeText(getApplicationContext(), "Passenger travel document not added", Toast.LENGTH_SHORT).show();

        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", auth_token);
                return params;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));

        AppController.getInstance().addToRequestQueue(jsonObjectRequest, "json_obj_reqtrips");
    }

    /**
     * A GET with no body, tagged so that the listener's case-insensitive "meals" check sends the
     * response to gotoCheckinDecForm.
     */
    private void callAPIForMeals() {
        String url = CONSTATNTS.GET_MEALS;
        displayDialog(this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "PassengersScreen", "Meals");
    }

    // Get the data from db and load it to views based on the index
    private void callautofill(int index, String istravel) {

        // Adults are labelled with their position, for example index 1 shows adult 2; children get
        // an unnumbered label.
        if (passdetaillist.get(index).getPasstype().equals("ADT")) {
            passtype.setText(getString(R.string.adult) + " " + (index + 1));
        } else if (passdetaillist.get(index).getPasstype().equals("CHD")) {
            passtype.setText(getString(R.string.child));
        }


        // The 19-character limit and leading-space filter are added only when the booking has no
        // first name, which is the only case where the user types the names.
        if (passdetaillist.get(index).getFirstname() == null) {
            firstNameEdtTxt.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
            lastNameEdtTxt.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
        }

        flname.setText(passdetaillist.get(index).getFirstname() + " " + passdetaillist.get(index).getLastname());
        firstNameEdtTxt.setText(passdetaillist.get(index).getFirstname());

        lastNameEdtTxt.setText(passdetaillist.get(index).getLastname());
        // The names stay clickable but cannot take focus or open a keyboard, so booked names
        // cannot be edited here.
        firstNameEdtTxt.setClickable(true);
        firstNameEdtTxt.setFocusable(false);
        firstNameEdtTxt.setInputType(InputType.TYPE_NULL);
        lastNameEdtTxt.setClickable(true);
        lastNameEdtTxt.setFocusable(false);
        lastNameEdtTxt.setInputType(InputType.TYPE_NULL);
        // Gender starts from the booking, but selecting a title later makes the title listener
        // replace it with the gender tied to that title.
        gender = passdetaillist.get(index).getGender();
        /**
         * autofill the data Date
         */
        if (passdetaillist.get(index).getDateOfbirth() != null) {
            // Only the date part before "T" of the booked birth date is passed to Utils.setdate.
            String datebirth2 = Utils.setdate(passdetaillist.get(index).getDateOfbirth().split("T")[0]);
            datebirth.setText(datebirth2);
        }

        datebirth.setClickable(true);
        datebirth.setFocusable(false);
        datebirth.setInputType(InputType.TYPE_NULL);

        // infant autofill data
        if (passdetaillist.get(index).isInfant()) {

            if (passdetaillist.get(index).getInfantfirstnme() == null) {
                infant_fname.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
                infant_lname.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
            }
            // Checking yes fires the listener registered in loadPassengerform, which also unchecks
            // no; the layout is then shown directly as well.
            yesCheckBox.setChecked(true);
            infant_layout.setVisibility(View.VISIBLE);

            infant_fname.setText(passdetaillist.get(index).getInfantfirstnme());
            infant_lname.setText(passdetaillist.get(index).getInfantlastnme());
            infantgender = passdetaillist.get(index).getInfantgender();
            /**
             * autofill Date
             */
            String split = passdetaillist.get(index).getInfantdatebirth().split("T")[0];
            String infantDob = Utils.parseDateToDate(split, "yyyy-MM-dd");
            infant_datebirth.setText(infantDob);

        } else {
            infant_fname.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
            infant_lname.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
            noCheckBox.setChecked(true);
            infant_layout.setVisibility(View.GONE);
        }

        // Booked adult codes MR, MRS and MS, or child codes MISS and MSTR, are mapped to their
        // label resources and then to a title spinner position, and the spinner is locked. The
        // selection fires the title listener, which sets titlevalue and gender from the label.
        try {
            if (passdetaillist.get(index).getPasstype().equals("ADT")) {
                if (passdetaillist.get(index).getTitle() != null) {
                    switch (passdetaillist.get(index).getTitle()) {
                        case "MR":
                            titleval = getString(R.string.title1);
                            break;
                        case "MRS":
                            titleval = getString(R.string.title2);
                            break;
                        case "MS":
                            titleval = getString(R.string.title3);
                            break;

                    }
                    if (titleval != null) {
                        for (int i = 0; i < titlelist.size(); i++) {
                            if (titleval.equalsIgnoreCase(titlelist.get(i).getSpinnervalue())) {
                                titlespinner.setSelection(i);
                                titlespinner.setEnabled(false);
                            }
                        }
                    }

                }
            } else if (passdetaillist.get(index).getPasstype().equals("CHD")) {
                if (passdetaillist.get(index).getTitle() != null) {


                    String childtitle = passdetaillist.get(index).getTitle();
                    switch (childtitle) {
                        case "MISS":
                            titleval = getString(R.string.titlechild);
                            break;
                        case "MSTR":
                            titleval = getString(R.string.titlechild1);
                            break;

                    }
                    if (titleval != null) {
                        for (int i = 0; i < childlist.size(); i++) {
                            if (titleval.equalsIgnoreCase(childlist.get(i).getSpinnervalue())) {
                                titlespinner.setSelection(i);
                                titlespinner.setEnabled(false);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With "istravel" the residence is left alone, because the saved-document path in
        // loadlogindata sets it from the saved birth country instead.
        if (istravel.equalsIgnoreCase("istravel")) {

        } else {
            try {
                // Stored country codes are turned into display names through the local table and
                // matched exactly against the spinner text; a lookup that returns null throws
                // inside the try and the spinner keeps its placeholder.
                if (passdetaillist.get(index).getResindencecountry() != null) {

                    String resindencecountry = passdetaillist.get(index).getResindencecountry();
                    String getspinnercntryname = databaseHelper.getSpinnerCountryName(resindencecountry);
                    for (int i = 0; i < countrylist.size(); i++) {
                        if (getspinnercntryname.equals(countrylist.get(i).getSpinnervalue())) {
                            residenceSpinner.setSelection(i);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        // autofill nationality
        try {
            if (passdetaillist.get(index).getNationality() != null) {

                String nationality = passdetaillist.get(index).getNationality();
                String getcntrynatioanality = databaseHelper.getSpinnerCountryName(nationality);
                for (int i = 0; i < nationalitylist.size(); i++) {
                    if (getcntrynatioanality.equals(nationalitylist.get(i).getSpinnervalue())) {
                        nationalitySpinner.setSelection(i);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // autofill title
        try {
            if (passdetaillist.get(index).getInfantTitle() != null) {


                String infanttitle = passdetaillist.get(index).getTitle();
                switch (infanttitle) {
                    case "MISS":
                        inftitlee = getString(R.string.titlechild);
                        break;
                    case "MSTR":
                        inftitlee = getString(R.string.titlechild1);
                        break;

                }
                if (inftitlee != null) {


                    for (int i = 0; i < childlist.size(); i++) {
                        if (inftitlee.equalsIgnoreCase(childlist.get(i).getSpinnervalue())) {
                            titlespinner.setSelection(i);
                            titlespinner.setEnabled(false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // residence infant autofill
        if (passdetaillist.get(index).getInfantresidence() != null) {
            // Same code-to-name lookup for the infant's residence, but without a try, so a failure
            // here reaches the caller.
            String infantresidence = passdetaillist.get(index).getInfantresidence();
            String getspinnercntryname = databaseHelper.getSpinnerCountryName(infantresidence);
            for (int i = 0; i < countrylist.size(); i++) {
                if (getspinnercntryname.equals(countrylist.get(i).getSpinnervalue())) {
                    infant_residencespinner.setSelection(i);
                }

            }

        }

        // nationality infant autofill
        if (passdetaillist.get(index).getIndfantnationality() != null) {


            // Infant nationality is matched against the same list the adult nationality spinner
            // uses.
            String infantnationality = passdetaillist.get(index).getIndfantnationality();
            String getcntrynatioanality = databaseHelper.getSpinnerCountryName(infantnationality);
            for (int i = 0; i < nationalitylist.size(); i++) {
                if (getcntrynatioanality.equals(nationalitylist.get(i).getSpinnervalue())) {
                    infant_nationalityspinner.setSelection(i);
                }
            }
        }

    }

    /**
     * Builds every spinner list and adapter, sets the confirm label on the last passenger, and
     * registers the date pickers and the spinner listeners that turn labels into code values. One
     * outer try wraps it all, so an exception leaves the rest of the form unbuilt and is only
     * printed.
     */
    private void loadPassengerform() {
        try {
            final Cursor colall = databaseHelper.getALLCountriesVals();
            // With an empty country table the countries are fetched in the background; the lists
            // below are still built from the table as it is now.
            if (colall.getCount() == 0) {
                callResourceCountriesAPI();
            } else {

            }

        /*check box updates*/
            yesCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

                // The two checkboxes act as a pair: checking one unchecks the other and sets the
                // infant layout's visibility, while unchecking one changes nothing else.
                if (isChecked) {
                    infantlayout.setVisibility(View.VISIBLE);
                    noCheckBox.setChecked(false);

                }
            });


            noCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    infantlayout.setVisibility(View.GONE);
                    yesCheckBox.setChecked(false);
                }
            });
            // The last passenger gets the confirm label, and calltravelType reads this label to
            // decide whether to commit the booking.
            if ((passdetaillist.size() - 1) == index) {
                nextpsngrBtn.setText(getString(R.string.confirm));
            }

            // title spinner set

            CountrySpinnerModel titleneew = new CountrySpinnerModel();
            // Row 0 of both title lists is the placeholder label; adults use MR, MRS and MS
            // labels, children and infants use the two child labels.
            titleneew.setSpinnervalue(getString(R.string.title));
            titlelist.add(titleneew);
            CountrySpinnerModel titleneew1 = new CountrySpinnerModel();
            titleneew1.setSpinnervalue(getString(R.string.title1));
            titlelist.add(titleneew1);
            CountrySpinnerModel titleneew2 = new CountrySpinnerModel();
            titleneew2.setSpinnervalue(getString(R.string.title2));
            titlelist.add(titleneew2);
            CountrySpinnerModel titleneew3 = new CountrySpinnerModel();
            titleneew3.setSpinnervalue(getString(R.string.title3));
            titlelist.add(titleneew3);

            CountrySpinnerModel childtitleneew = new CountrySpinnerModel();
            childtitleneew.setSpinnervalue(getString(R.string.title));
            childlist.add(childtitleneew);
            CountrySpinnerModel infanttitleneew1 = new CountrySpinnerModel();
            infanttitleneew1.setSpinnervalue(getString(R.string.titlechild));
            childlist.add(infanttitleneew1);
            CountrySpinnerModel infanttitleneew2 = new CountrySpinnerModel();
            infanttitleneew2.setSpinnervalue(getString(R.string.titlechild1));
            childlist.add(infanttitleneew2);


            try {
                // Adults get the adult titles; children get the child titles with the spinner
                // locked. Any other passenger type leaves the title spinner without an adapter.
                if (passdetaillist.get(index).getPasstype().equals("ADT")) {

                    CountryAdapter adapter = new CountryAdapter(CheckInPassengersActivity.this,
                            R.layout.spinner_rows, titlelist);
                    titlespinner.setAdapter(adapter);
                } else if (passdetaillist.get(index).getPasstype().equals("CHD")) {

                    CountryAdapter adapter = new CountryAdapter(CheckInPassengersActivity.this,
                            R.layout.spinner_rows, childlist);
                    titlespinner.setAdapter(adapter);
                    titlespinner.setEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Residence Spinner
            Cursor cr = databaseHelper.getALLCountriesVals();
            // Each row's countryname column becomes one spinner entry, and an empty table gives an
            // empty list.
            if (cr.getCount() > 0) {
                if (cr.moveToFirst()) {
                    do {
                        CountrySpinnerModel country = new CountrySpinnerModel();
                        country.setSpinnervalue(cr.getString(cr.getColumnIndex("countryname")));
                        countrylist.add(country);
                    } while (cr.moveToNext());
                }
            }
            // Sorted case-insensitively, then the first name containing "Kuwait" is taken out and
            // put back at row 1, after the placeholder at row 0. For example Bahrain, Kuwait, Oman
            // becomes placeholder, Kuwait, Bahrain, Oman; with no match, row 1 holds an empty
            // name.
            Collections.sort(countrylist, (v1, v2) -> v1.getSpinnervalue().compareToIgnoreCase(v2.getSpinnervalue()));

            /**
             * move kuwait to the top of the list
             */
            String kuwait = "";
            for (int i = 0; i < countrylist.size(); i++) {
                if (countrylist.get(i).getSpinnervalue().contains("Kuwait")) {
                    kuwait = countrylist.get(i).getSpinnervalue();
                    countrylist.remove(i);
                    break;
                }
            }
            CountrySpinnerModel resindence = new CountrySpinnerModel();
            resindence.setSpinnervalue(getString(R.string.resindence));
            countrylist.add(0, resindence);
            CountrySpinnerModel kuwaitAdd = new CountrySpinnerModel();
            kuwaitAdd.setSpinnervalue(kuwait);
            countrylist.add(1, kuwaitAdd); // add kuwait

            /**
             * NATIONALITY SPINNER
             */


            Cursor cr1 = databaseHelper.getALLCountriesVals();
            // Nationality gets its own list built the same way, so its positions match the
            // residence list only when both start from the same table contents.
            if (cr1.getCount() > 0) {
                if (cr1.moveToFirst()) {
                    do {
                        CountrySpinnerModel nationality = new CountrySpinnerModel();
                        nationality.setSpinnervalue(cr1.getString(cr1.getColumnIndex("countryname")));
                        nationalitylist.add(nationality);
                    } while (cr1.moveToNext());
                }
            }
            Collections.sort(nationalitylist, (v1, v2) -> v1.getSpinnervalue().compareToIgnoreCase(v2.getSpinnervalue()));

            /**
             * move kuwait to the top of the list
             */
            String kuwait1 = "";
            for (int i = 0; i < nationalitylist.size(); i++) {
                if (nationalitylist.get(i).getSpinnervalue().contains("Kuwait")) {
                    kuwait1 = nationalitylist.get(i).getSpinnervalue();
                    nationalitylist.remove(i);
                    break;
                }
            }
            CountrySpinnerModel nationality = new CountrySpinnerModel();
            nationality.setSpinnervalue(getString(R.string.nationality));
            nationalitylist.add(0, nationality);
            CountrySpinnerModel kuwaitAdd1 = new CountrySpinnerModel();
            kuwaitAdd1.setSpinnervalue(kuwait1);
            nationalitylist.add(1, kuwaitAdd1); // add kuwait

            /**
             * Document Issue spinner
             */


            Cursor cr2 = databaseHelper.getALLCountriesVals();
            // Issuing country list, built with the same sort and reorder so that its row 0 is the
            // placeholder the validators reject.
            if (cr2.getCount() > 0) {
                if (cr2.moveToFirst()) {
                    do {
                        CountrySpinnerModel docissue = new CountrySpinnerModel();
                        docissue.setSpinnervalue(cr2.getString(cr2.getColumnIndex("countryname")));
                        docissuelist.add(docissue);
                    } while (cr2.moveToNext());
                }
            }
            Collections.sort(docissuelist, (v1, v2) -> v1.getSpinnervalue().compareToIgnoreCase(v2.getSpinnervalue()));

            /**
             * move kuwait to the top of the list
             */
            String kuwait2 = "";
            for (int i = 0; i < docissuelist.size(); i++) {
                if (docissuelist.get(i).getSpinnervalue().contains("Kuwait")) {
                    kuwait2 = docissuelist.get(i).getSpinnervalue();
                    docissuelist.remove(i);
                    break;
                }
            }
            CountrySpinnerModel dociss2 = new CountrySpinnerModel();
            dociss2.setSpinnervalue(getString(R.string.documentissue));
            docissuelist.add(0, dociss2);
            CountrySpinnerModel kuwaitAdd2 = new CountrySpinnerModel();
            kuwaitAdd2.setSpinnervalue(kuwait2);
            docissuelist.add(1, kuwaitAdd2); // add kuwait
            /**
             * Document Type spinner
             * filled from the eligible document type codes (PASS, I) of the
             * check-in segment requirements and of the travel document requirement list
             */

            if (SingeltonClass.Instance().getDoclist() != null) {
                // Document types are read in two passes over the same stored JSON. The org.json
                // walk finds the passengers that have documentRequirements, and the Gson model, at
                // the same position, gives the eligible documents of the first unhandled document.
                MealsModel mealsModel = new Gson().fromJson(SingeltonClass.Instance().getDoclist(), MealsModel.class);
                try {
                    JSONObject jObj = new JSONObject(SingeltonClass.Instance().getDoclist());
                    JSONObject dataJosn = new JSONObject(jObj.getString("data"));
                    JSONObject checkjobj = new JSONObject(dataJosn.getString("checkinBySegmentRequirements"));
                    JSONArray pass = checkjobj.getJSONArray("passengers");
                    for (int i = 0; i < pass.length(); i++) {

                        JSONObject valobj = pass.getJSONObject(i).getJSONObject("value");
                        if (valobj.has("documentRequirements")) {


                            if (mealsModel != null && mealsModel.data != null && mealsModel.data.checkinBySegmentRequirements != null && mealsModel.data.checkinBySegmentRequirements.passengers != null
                                    && mealsModel.data.checkinBySegmentRequirements.passengers.get(i).value.documentRequirements.unhandledDocuments != null &&
                                    mealsModel.data.checkinBySegmentRequirements.passengers.get(i).value.documentRequirements.unhandledDocuments.get(0).eligibleDocuments != null) {
                                for (int j = 0; j < mealsModel.data.checkinBySegmentRequirements.passengers.get(i).value.documentRequirements.unhandledDocuments.get(0).eligibleDocuments.size(); j++) {
                                    String doctypcode = mealsModel.data.checkinBySegmentRequirements.passengers.get(i).value.documentRequirements.unhandledDocuments.get(0).eligibleDocuments.get(j).documentTypeCode;
                                    CountrySpinnerModel doctype = new CountrySpinnerModel();
                                    doctype.setSpinnervalue(getString(R.string.documenttype));
                                    CountrySpinnerModel doctype11 = new CountrySpinnerModel();

                                    if (doctypcode.equalsIgnoreCase("PASS")) {
                                        doctype11.setSpinnervalue("Passport");

                                    } else if (doctypcode.equalsIgnoreCase("I")) {
                                        doctype11.setSpinnervalue("GCC ID");

                                    }

                                    doctypelist.add(doctype);

                                    doctypelist.add(doctype11);
                                }
                            }

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (SingeltonClass.Instance().getTravelDocsReqList() != null) {
                List<String> traveldocreslist = SingeltonClass.Instance().getTravelDocsReqList();
                CountrySpinnerModel doctype = new CountrySpinnerModel();
                doctypelist.add(doctype);
                doctype.setSpinnervalue(getString(R.string.documenttype));
                for (int i = 0; i < traveldocreslist.size(); i++) {
                    CountrySpinnerModel doctype11 = new CountrySpinnerModel();
                    if (traveldocreslist.get(i).equalsIgnoreCase("PASS")) {
                        doctype11.setSpinnervalue("Passport");
                        doctypelist.add(doctype11);

                    } else if (traveldocreslist.get(i).equalsIgnoreCase("I")) {
                        doctype11.setSpinnervalue("GCC ID");
                        doctypelist.add(doctype11);

                    }

                }
            }

            // Keeps the first row for each label. For example placeholder, Passport, placeholder,
            // GCC ID, placeholder, Passport becomes placeholder, Passport, GCC ID, so positions in
            // this list are what the prefill lookups select.
            doctypelist1 = new ArrayList<>();
            if (doctypelist.size() > 0) {
                for (CountrySpinnerModel item : doctypelist) {
                    boolean isPresent = false;
                    for (CountrySpinnerModel item1 : doctypelist1) {
                        if (item1.getSpinnervalue().equals(item.getSpinnervalue()) || item1.equals(item)) {
                            isPresent = true;
                        }
                    }
                    if (!isPresent) {
                        doctypelist1.add(item);
                    }
                }
            } else {
                CountrySpinnerModel doctype = new CountrySpinnerModel();

                // With no listed types and no stored type code, this passenger needs no document,
                // so the flow skips to the next one, or commits the booking and goes on to meals
                // when this is the last.
                if (passdetaillist.get(index).getDoctypecode() == null) {

                    if (passdetaillist.size() > index + 1) {
                        dismissDialog();
                        index++;
                        onRestart();

                    } else {

                        commitBooking();

                    }

                } else {
                    // A stored code gives a one-row list. documenttype and infantdocumenttype are
                    // set here because the spinner's only row sits at position 0, which the
                    // validators accept only when a type is already set.
                    if (passdetaillist.get(index).getDoctypecode().equalsIgnoreCase("PASS")) {
                        doctype.setSpinnervalue("Passport");
                        documenttype = "PASS";
                        infantdocumenttype = "PASS";
                    } else if (passdetaillist.get(index).getDoctypecode().equalsIgnoreCase("I")) {
                        doctype.setSpinnervalue("GCC ID");
                        documenttype = "I";
                        infantdocumenttype = "I";
                    }
                    doctypelist1.add(doctype);

                }
            }


            /**
             * Initial adapter settings for spinners
             */

            CountryAdapter doctypadapter = new CountryAdapter(CheckInPassengersActivity.this,
                    R.layout.spinner_rows, doctypelist1);

            // The adult and infant spinners share the same list objects, so a country or type
            // position means the same entry in both.
            documentTypeSpinner.setAdapter(doctypadapter);

            nationalitySpinner.setAdapter(new CountryAdapter(CheckInPassengersActivity.this,
                    R.layout.spinner_rows, nationalitylist));
            residenceSpinner.setAdapter(new CountryAdapter(CheckInPassengersActivity.this,
                    R.layout.spinner_rows, countrylist));


            CountryAdapter docissueadapter = new CountryAdapter(CheckInPassengersActivity.this,
                    R.layout.spinner_rows, docissuelist);

            documentIssueSpinner.setAdapter(docissueadapter);
            try {


                // infant spinners
                // title infant
                CountryAdapter infant_titleadapter = new CountryAdapter(CheckInPassengersActivity.this,
                        R.layout.spinner_rows, childlist);
                infant_titlespinner.setAdapter(infant_titleadapter);


            } catch (Exception e) {
                e.printStackTrace();
            }
            // nationality infant
            CountryAdapter infant_nationality = new CountryAdapter(CheckInPassengersActivity.this,
                    R.layout.spinner_rows, nationalitylist);
            infant_nationalityspinner.setAdapter(infant_nationality);


            // res infant
            CountryAdapter infant_res = new CountryAdapter(CheckInPassengersActivity.this,
                    R.layout.spinner_rows, countrylist);
            infant_residencespinner.setAdapter(infant_res);

            // doc type infant
            CountryAdapter infant_doc = new CountryAdapter(CheckInPassengersActivity.this,
                    R.layout.spinner_rows, doctypelist1);
            infant_documenttypespinner.setAdapter(infant_doc);

            // doc issue
            CountryAdapter infant_docissue = new CountryAdapter(CheckInPassengersActivity.this,
                    R.layout.spinner_rows, docissuelist);
            infant_documentissuespinner.setAdapter(infant_docissue);


            // date onclick types

            issueDateEdtTxt.setOnClickListener(v -> {
                // The issue date allows any past date up to today. The expiry allows today through
                // ten years ahead, using onpenCalender's expiry rules.
                onpenCalender(0, 0, issueDateEdtTxt, "issueDate");
                issueDate = issueDateEdtTxt.getText().toString();
            });

            issueExpEdtTxt.setOnClickListener(v -> {
                onpenCalender(1, 10, issueExpEdtTxt, "expireDate");
                expDate = issueExpEdtTxt.getText().toString();
            });

            // The passdate parts are stored first because onpenCalender builds its birth date
            // limits from them. Adults call with (0, 12): no minimum, at least twelve years old.
            // Children call with (12, 2): under twelve and at least two years old.
            datebirth.setOnClickListener(v -> {
                if (SingeltonClass.Instance().getPassdate() != null) {
                    splitdate = SingeltonClass.Instance().getPassdate().split("T")[0].split("-");
                    year = Integer.parseInt(splitdate[0]);
                    day = Integer.parseInt(splitdate[2]);
                    month = Integer.parseInt(splitdate[1]);
                }

                if (passdetaillist.get(index).getPasstype().contains("ADT")) {
                    onpenCalender(0, 12, datebirth, "dateofbirthadt");
                } else if (passdetaillist.get(index).getPasstype().contains("CHD")) {
                    onpenCalender(12, 2, datebirth, "dateofbirthadt");
                }
                dateofbirth = datebirth.getText().toString();
            });
            // infant Date settings

            infant_issuedate.setOnClickListener(v -> {
                onpenCalender(2, 0, infant_issuedate, "infantissueDate");
                infantissudate = infant_issuedate.getText().toString();

            });
            infant_issuedate.setOnClickListener(v -> {

                infantissudate = infant_issuedate.getText().toString();
            });

            infant_expirydate.setOnClickListener(v -> {
                onpenCalender(2, 0, infant_expirydate, "infantexpdate");
                infantexpdate = infant_expirydate.getText().toString();
            });
            infant_expirydate.setOnClickListener(v -> {


                infantexpdate = infant_expirydate.getText().toString();
            });
            infant_datebirth.setOnClickListener(v -> {
                onpenCalender(2, 0, infant_datebirth, "infantdatebirth");
                infantdatebirth = infant_datebirth.getText().toString();
            });
            infant_datebirth.setOnClickListener(v -> {
                infantdatebirth = infant_datebirth.getText().toString();

            });

            // titlespinner
            titlespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                    // Maps the shown label to the code and gender that are sent: MR and MSTR give
                    // Male, MRS, MS and MISS give Female. The placeholder label leaves the
                    // previous values in place.
                    if (((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.title1))) {
                        titlevalue = "MR";
                        gender = "Male";

                    } else if (((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.title2))) {
                        titlevalue = "MRS";
                        gender = "Female";
                    } else if (((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.title3))) {
                        titlevalue = "MS";
                        gender = "Female";
                    } else if (((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.titlechild))) {
                        titlevalue = "MISS";
                        gender = "Female";
                    } else if (((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.titlechild1))) {
                        titlevalue = "MSTR";
                        gender = "Male";
                    }
                }


                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            // document type

            documentTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {

                    try {

                        // Passport sets PASS and GCC ID sets I, with the GCC note shown only for
                        // I. Unless the selection came from a scan, the fields are then prefilled
                        // from a saved document of that type. Any other row hides the note and
                        // keeps the last type.
                        if (((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString().equals("Passport")) {
                            passenger_gcc_tv.setVisibility(View.GONE);
                            documenttype = "PASS";
                            if (!scanPassportBtnTap) {
                                callPsngrTravelDocsFillByDocType(index, documenttype);
                            }
                            passprtNoEdtTxt.setHint(getString(R.string.hint_passport));
                            scanPassportBtnTap = false;

                        } else if (((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString().equals("GCC ID")) {

                            documenttype = "I";
                            passenger_gcc_tv.setVisibility(View.VISIBLE);
                            if (!scanPassportBtnTap) {
                                callPsngrTravelDocsFillByDocType(index, documenttype);
                            }
                            passprtNoEdtTxt.setHint(getString(R.string.hint_gcid));

                            scanPassportBtnTap = false;

                        } else {
                            passenger_gcc_tv.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            // nationality spinner

            nationalitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                    // Any real country label is turned into its code through the local table; the
                    // placeholder is ignored, so the previous code is kept.
                    if (!((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.nationality))) {
                        nationalityvalue = databaseHelper.getSpinnerCountryCode(((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString());
                    }

                }


                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            // Document issue spinner
            documentIssueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                    // Same conversion for the issuing country, which the request sends as
                    // issuedByCode.
                    if (!((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.documentissue))) {
                        documentissueval = databaseHelper.getSpinnerCountryCode(((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString());
                    }
                }


                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });


            //  Residence Country Spinner
            residenceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                    // The residence code set here is the one calltravelType sends as birthCountry.
                    if (!((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.resindence))) {
                        resindece = databaseHelper.getSpinnerCountryCode(((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString());
                    }
                }


                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            //infant title
            infant_titlespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                    // The infant title list has only the two child labels after the placeholder,
                    // giving MISS with Female or MSTR with Male.
                    if (((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.titlechild))) {
                        infanttitlevalue = "MISS";
                        infantgender = "Female";

                    } else if (((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.titlechild1))) {
                        infanttitlevalue = "MSTR";
                        infantgender = "Male";
                    }
                }


                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            //Infant nationality
            infant_nationalityspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                    // Infant nationality code, sent by calltravelTypeInfant; the placeholder
                    // leaves the previous code.
                    if (!((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.nationality))) {
                        infantnationalityvalue = databaseHelper.getSpinnerCountryCode(((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString());
                    }

                }


                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            //infant document issue
            infant_documentissuespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                    if (!((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.documentissue))) {
                        infantdocumentissue = databaseHelper.getSpinnerCountryCode(((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString());
                    }
                }


                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            //infant residence
            infant_residencespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                    if (!((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.resindence))) {
                        infantresindece = databaseHelper.getSpinnerCountryCode(((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString());
                    }
                }


                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            //infant document type
            infant_documenttypespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                    // Only the Passport and GCC ID labels change the infant type; the placeholder
                    // keeps whatever the single-type branch or an earlier pick set.
                    if (((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString().equals("Passport")) {
                        infantdocumenttype = "PASS";

                    } else if (((TextView) arg1.findViewById(R.id.spinnertext)).getText().toString().equals("GCC ID")) {
                        infantdocumenttype = "I";
                    }

                }


                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        } catch (Exception e) {
            // Any exception in building the form ends here, leaving later spinners without
            // adapters or listeners.
            e.printStackTrace();

        }
    }

    /**
     * A GET of all countries; the listener stores each one in the local table under the
     * resourceCounty tag.
     */
    private void callResourceCountriesAPI() {

        String url = CONSTATNTS.GET_ALL_COUNTRIES;
        displayDialog(this);

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", this, listener, "checkinpassenger", "resourceCounty");

    }

    /**
     * this method is used to commit the booking
     */
    private void commitBooking() {

        String url = CONSTATNTS.COMMIT_BOOKING;

        JSONObject jsonBody = null;
        try {
            // Fixed body for every booking commit. The listener sends both success and error on to
            // the meals call, and no progress dialog is shown by this method itself.
            jsonBody = new JSONObject();
            jsonBody.put("receivedBy", "Android");
            jsonBody.put("restrictionOverride", true);
            jsonBody.put("notifyContacts", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonBody, "Post", this, listener, "Passengers", "CommitBooking");


    }


    /**
     * Fills the document part of the form from the booked passenger record: issue date, expiry,
     * number, nationality, residence, document type and issuing country. Everything sits in one
     * outer try, so a failure in the unguarded document type step stops the steps after it.
     */
    private void traveldocdata(int index) {
        try {


            // The issue date is left blank when it equals the far-future value used in these
            // records; other dates use only the part before "T".
            if (passdetaillist.get(index).getIssuedate() != null && !passdetaillist.get(index).getIssuedate().equalsIgnoreCase("9999-12-31T00:00:00Z")) {

                String issue1 = Utils.setdate(passdetaillist.get(index).getIssuedate().split("T")[0]);
                issueDateEdtTxt.setText(issue1);
            }

            if (passdetaillist.get(index).getExpdate() != null) {

                String expdate1 = Utils.setdate(passdetaillist.get(index).getExpdate().split("T")[0]);
                issueExpEdtTxt.setText(expdate1);
            }
            if (passdetaillist.get(index).getPassportnum() != null) {
                passprtNoEdtTxt.setText(passdetaillist.get(index).getPassportnum());
            }

            try {
                if (passdetaillist.get(index).getNationality() != null) {

                    String nationality = passdetaillist.get(index).getNationality();
                    String getcntrynatioanality = databaseHelper.getSpinnerCountryName(nationality);
                    for (int i = 0; i < nationalitylist.size(); i++) {
                        if (getcntrynatioanality.equals(nationalitylist.get(i).getSpinnervalue())) {
                            nationalitySpinner.setSelection(i);
                        }

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            //Residence spinner tag

            try {
                if (passdetaillist.get(index).getResindencecountry() != null) {
                    String resindencecountry = passdetaillist.get(index).getResindencecountry();
                    String getspinnercntryname = databaseHelper.getSpinnerCountryName(resindencecountry);
                    for (int i = 0; i < countrylist.size(); i++) {
                        if (getspinnercntryname.equals(countrylist.get(i).getSpinnervalue())) {
                            residenceSpinner.setSelection(i);
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //Document spinner tag

            if (passdetaillist.get(index).getDoctypecode() != null) {
                // The booked code is turned into its label and then into a position in
                // doctypelist1. The selection fires the document type listener, which prefills
                // again from the saved documents of that type.
                if (passdetaillist.get(index).getDoctypecode().equals("PASS")) {
                    docc = "Passport";
                } else if (passdetaillist.get(index).getDoctypecode().equals("I")) {
                    docc = "GCC ID";
                }
                for (int i = 0; i < doctypelist1.size(); i++) {

                    if (docc.equals(doctypelist1.get(i).getSpinnervalue())) {
                        documentTypeSpinner.setSelection(i);
                    }

                }
            }

            //Document Issue Spinner

            try {
                // The issuing country code goes through the same name lookup and exact text match
                // as the other country spinners.
                if (passdetaillist.get(index).getDocissue() != null) {

                    String docissue = passdetaillist.get(index).getDocissue();
                    String getspinnerdoccuntry = databaseHelper.getSpinnerCountryName(docissue);
                    for (int i = 0; i < docissuelist.size(); i++) {
                        if (getspinnerdoccuntry.equals(docissuelist.get(i).getSpinnervalue())) {
                            documentIssueSpinner.setSelection(i);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadlogindata() {
        // Runs only when the saved-documents box is checked for a logged-in user. The stored
        // user's names are compared with the booked names, ignoring case, to decide whether the
        // saved profile document belongs to this passenger.
        if (get_travel_docs.isChecked() && loginstatus == true) {
            //pass cursor
            final Cursor col = databaseHelper.getUserdetails();
            /**
             * if count is greater the 0 then it is user logged user details
             */
            if (col.getCount() > 0) {
                col.getString(col.getColumnIndex("usertitle"));
                String fnameval = col.getString(col.getColumnIndex("userfname"));
                String lname = col.getString(col.getColumnIndex("userlname"));
                if (passdetaillist != null && passdetaillist.size() > 0) {
                    // When the names match, documents already on the booking win; otherwise the
                    // first saved local document is used; failing both, the box is unchecked and
                    // only booking data is shown. A name mismatch keeps the box checked and fills
                    // from the booking.
                    if (passdetaillist.get(index).getFirstname().equalsIgnoreCase(fnameval) && passdetaillist.get(index).getLastname().equalsIgnoreCase(lname)) {
                        // traveldoc cursor
                        final Cursor traveldoc = databaseHelper.getTraveldocDetails();
                        // travel document list from singleton
                        List<Booking.Passenger> details = SingeltonClass.Instance().getPsngrTravelDocsList();
                        // The singleton's travel document list is read at the same index as
                        // passdetaillist, so both lists must hold passengers in the same order.
                        if (details.get(index).value.travelDocuments.size() > 0) {
                            get_travel_docs.setChecked(true);
                            callautofill(index, "");
                            traveldocdata(index);
                        } else if (traveldoc.getCount() > 0 && details.get(index).value.travelDocuments.isEmpty()) {

                            // The "istravel" autofill skips residence, which the saved document's
                            // birth country then sets below.
                            get_travel_docs.setChecked(true);
                            callautofill(index, "istravel");
                            String passportum = traveldoc.getString(traveldoc.getColumnIndex("passport"));
                            String issuedate = traveldoc.getString(traveldoc.getColumnIndex("issue"));
                            String expirydate = traveldoc.getString(traveldoc.getColumnIndex("expiry"));
                            String doccoun = traveldoc.getString(traveldoc.getColumnIndex("doccoun"));
                            String doctypee = traveldoc.getString(traveldoc.getColumnIndex("doctypee"));
                            String birthcoun = traveldoc.getString(traveldoc.getColumnIndex("birthcoun"));

                            if (birthcoun != null) {
                                String getcntrynatioanality = databaseHelper.getSpinnerCountryName(birthcoun);
                                if (getcntrynatioanality != null) {
                                    for (int i = 0; i < countrylist.size(); i++) {
                                        if (getcntrynatioanality.equals(countrylist.get(i).getSpinnervalue())) {
                                            residenceSpinner.setSelection(i);
                                        }

                                    }
                                }
                            }
                            // The saved issue date is skipped when empty or equal to the
                            // far-future value; the expiry and number are copied whenever present.
                            if (issuedate != null && !TextUtils.isEmpty(issuedate) && !issuedate.equalsIgnoreCase("9999-12-31T00:00:00Z")) {
                                String issue1 = Utils.setdate(issuedate.split("T")[0]);
                                issueDateEdtTxt.setText(issue1);
                            }
                            if (expirydate != null) {
                                String expdate1 = Utils.setdate(expirydate.split("T")[0]);
                                issueExpEdtTxt.setText(expdate1);
                            }
                            if (passportum != null) {
                                passprtNoEdtTxt.setText(passportum);
                            }

                            //Document spinner tag

                            try {
                                // The saved type code selects its label in doctypelist1, which
                                // fires the document type listener, and the saved issuing country
                                // selects its entry.
                                if (doctypee != null) {
                                    if (doctypee.equals("PASS")) {
                                        docc = "Passport";
                                    } else if (doctypee.equals("I")) {
                                        docc = "GCC ID";
                                    }
                                    for (int i = 0; i < doctypelist1.size(); i++) {

                                        if (docc.equals(doctypelist1.get(i).getSpinnervalue())) {
                                            documentTypeSpinner.setSelection(i);
                                        }

                                    }
                                }
                                if (doccoun != null) {

                                    String gettraveldoc = databaseHelper.getSpinnerCountryName(doccoun);
                                    for (int i = 0; i < docissuelist.size(); i++) {
                                        if (gettraveldoc.equals(docissuelist.get(i).getSpinnervalue())) {
                                            documentIssueSpinner.setSelection(i);
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // No saved document of either kind exists, so the box is unchecked and
                            // the form falls back to booking data.
                            get_travel_docs.setChecked(false);
                            // paasdetail
                            callautofill(index, "");

                            // traveldetail
                            traveldocdata(index);
                        }

                    } else {
                        // paasdetail
                        callautofill(index, "");

                        // traveldetail
                        traveldocdata(index);
                    }

                }


            } else {
                // No stored user row: the box is unchecked and the booking data fills the form as
                // for a guest.
                get_travel_docs.setChecked(false);
                // paasdetail
                callautofill(index, "");

                // traveldetail
                traveldocdata(index);


            }

        }

    }

    /**
     * Looks for a saved document of the given type in two places. First it checks the booking's
     * documents for this passenger's key, and if one matches it fills the fields and returns.
     * Otherwise, for a logged-in user whose names match, it checks the locally saved documents.
     * When nothing matches, the fields are left cleared.
     */
    private void callPsngrTravelDocsFillByDocType(int pos, String documentTypeCode) {

        List<Booking.Passenger> details = SingeltonClass.Instance().getPsngrTravelDocsList();

        for (int i = 0; i < details.size(); i++) {
            if (details.get(i).key.equals(passdetaillist.get(pos).getPasskey())) {

                boolean docsaved = false;

                for (Booking.TravelDocuments travelDocuments : details.get(i).value.travelDocuments) {
                    if (travelDocuments.documentTypeCode.equals(documentTypeCode)) {
                        docsaved = true;
                        if (travelDocuments.issuedDate != null && !travelDocuments.issuedDate.equalsIgnoreCase("9999-12-31T00:00:00Z")) {
                            String issueestdate = Utils.setdate(travelDocuments.issuedDate.split("T")[0]);
                            issueDateEdtTxt.setText(issueestdate);
                        }

                        if (travelDocuments.expirationDate != null) {
                            String expdate1 = Utils.setdate(travelDocuments.expirationDate.split("T")[0]);
                            issueExpEdtTxt.setText(expdate1);
                        }
                        if (travelDocuments.number != null) {
                            passprtNoEdtTxt.setText(travelDocuments.number);
                        }

                        if (travelDocuments.documentTypeCode != null) {
                            if (travelDocuments.documentTypeCode.equals("PASS")) {
                                docc = "Passport";
                            } else if (travelDocuments.documentTypeCode.equals("I")) {
                                docc = "GCC ID";
                            }
                            for (int k = 0; k < doctypelist1.size(); k++) {

                                if (docc.equals(doctypelist1.get(k).getSpinnervalue())) {
                                    documentTypeSpinner.setSelection(k);
                                }

                            }
                        }

                        try {
                            if (travelDocuments.issuedByCode != null) {
                                String gettraveldoc = databaseHelper.getSpinnerCountryName(travelDocuments.issuedByCode);
                                for (int k = 0; k < docissuelist.size(); k++) {
                                    if (gettraveldoc.equals(docissuelist.get(k).getSpinnervalue())) {
                                        documentIssueSpinner.setSelection(k);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        break;
                    } else {
                        //nothing set textfields
                        issueDateEdtTxt.setText("");
                        // The clear also resets residence and the issuing country, so a later
                        // matching entry has to supply them again.
                        issueExpEdtTxt.setText("");
                        passprtNoEdtTxt.setText("");
                        documentIssueSpinner.setSelection(0);
                        residenceSpinner.setSelection(0);


                    }
                }

                // A booking match ends the search, so the local documents are consulted only when
                // the booking has none of this type.
                if (docsaved) {
                    return;
                }

            }
        }

        if (loginstatus == true) {


            //pass cursor
            final Cursor col = databaseHelper.getUserdetails();
            /**
             * if count is greater the 0 then it is user logged user details
             */
            if (col.getCount() > 0) {
                col.getString(col.getColumnIndex("usertitle"));
                String fnameval = col.getString(col.getColumnIndex("userfname"));
                String lname = col.getString(col.getColumnIndex("userlname"));
                if (passdetaillist != null && passdetaillist.size() > 0) {
                    if (passdetaillist.get(pos).getFirstname().equalsIgnoreCase(fnameval) && passdetaillist.get(pos).getLastname().equalsIgnoreCase(lname)) {
                        final Cursor traveldoc = databaseHelper.getTraveldocDetails();

                        // The local documents are walked with the same rule: each non-matching row
                        // clears the fields, and the first matching row fills them and stops the
                        // walk.
                        if (traveldoc.getCount() > 0) {
                            if (traveldoc.moveToFirst()) {
                                do {
                                    String doctypestr = traveldoc.getString(traveldoc.getColumnIndex("doctypee"));
                                    if (doctypestr.equals(documentTypeCode)) {
                                        String passportnum = traveldoc.getString(traveldoc.getColumnIndex("passport"));
                                        String issuedate = traveldoc.getString(traveldoc.getColumnIndex("issue"));
                                        String expirydate = traveldoc.getString(traveldoc.getColumnIndex("expiry"));
                                        String doccoun = traveldoc.getString(traveldoc.getColumnIndex("doccoun"));
                                        String doctypee = traveldoc.getString(traveldoc.getColumnIndex("doctypee"));
                                        String birthcoun = traveldoc.getString(traveldoc.getColumnIndex("birthcoun"));

                                        if (birthcoun != null) {
                                            String getcntrynatioanality = databaseHelper.getSpinnerCountryName(birthcoun);
                                            if (getcntrynatioanality != null) {
                                                for (int i = 0; i < countrylist.size(); i++) {
                                                    if (getcntrynatioanality.equals(countrylist.get(i).getSpinnervalue())) {
                                                        residenceSpinner.setSelection(i);
                                                    }

                                                }
                                            }
                                        }
                                        if (issuedate != null && !TextUtils.isEmpty(issuedate) && !issuedate.equalsIgnoreCase("9999-12-31T00:00:00Z")) {
                                            String issue1 = Utils.setdate(issuedate.split("T")[0]);
                                            issueDateEdtTxt.setText(issue1);
                                        }
                                        if (expirydate != null) {
                                            String expdate1 = Utils.setdate(expirydate.split("T")[0]);
                                            issueExpEdtTxt.setText(expdate1);
                                        }
                                        if (passportnum != null) {
                                            passprtNoEdtTxt.setText(passportnum);
                                        }

                                        //Document spinner tag

                                        try {
                                            if (doctypee != null) {
                                                if (doctypee.equals("PASS")) {
                                                    docc = "Passport";
                                                } else if (doctypee.equals("I")) {
                                                    docc = "GCC ID";
                                                }
                                                for (int i = 0; i < doctypelist1.size(); i++) {

                                                    if (docc.equals(doctypelist1.get(i).getSpinnervalue())) {
                                                        documentTypeSpinner.setSelection(i);
                                                    }

                                                }
                                            }
                                            if (doccoun != null) {

                                                String gettraveldoc = databaseHelper.getSpinnerCountryName(doccoun);
                                                for (int i = 0; i < docissuelist.size(); i++) {
                                                    if (gettraveldoc.equals(docissuelist.get(i).getSpinnervalue())) {
                                                        documentIssueSpinner.setSelection(i);
                                                    }
                                                }
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        break;
                                    } else {
                                        //nothing set textfields
                                        issueDateEdtTxt.setText("");
                                        issueExpEdtTxt.setText("");
                                        passprtNoEdtTxt.setText("");
                                        documentIssueSpinner.setSelection(0);
                                        residenceSpinner.setSelection(0);


                                    }

                                }
                                while (traveldoc.moveToNext());
                            }
                        }
                    }


                }
            }
        }
    }

    /**
     * Returns true only when the expiry date falls strictly after the departure date. The
     * departure date must be yyyy-MM-dd, and the expiry arrives as dd-MMM-yyyy and goes through
     * Utils.parseDateToddMMyyyy before being parsed with the same pattern. For example, an expiry
     * on the departure day gives false, and one day later gives true.
     */
    private boolean compareDates(String depdate, String exdate) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        try {
            String expireDateStr1 = Utils.parseDateToddMMyyyy(exdate, "dd-MMM-yyyy");
            Date tripdate = sdf.parse(depdate);
            Date expiredate1 = sdf.parse(expireDateStr1);
            if (expiredate1.after(tripdate)) {
                isAllow = true;
            } else {
                isAllow = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure leaves isAllow unchanged, so the result of the previous call, or true
        // before any call, is returned.
        return isAllow;

    }


    /**
     * Opens the travel extras screen in check-in mode with the same trip extras this screen
     * received, and finishes this one.
     */
    private void gotoCheckinDecForm(String response) {


        Utils.e("TAG", "gotoCheckinDecForm:origin_name---> " + getIntent().getStringExtra("origin"));
        Intent i = new Intent(CheckInPassengersActivity.this, TravelExtrasActivity.class);
        // The meals response is passed through SingeltonClass, not through the intent extras.
        SingeltonClass.Instance().setAvailableSSRSLargeData(response);
        i.putExtra("fromCheckIn", true);
        i.putExtra("origin", getIntent().getStringExtra("origin"));
        i.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
        i.putExtra("tripsdetails", getIntent().getSerializableExtra("tripsdetails"));
        startActivity(i);
        finish();


    }

    /**
     * Only the adult nationality, residence and issuing country spinners open the country picker;
     * the infant spinners keep their normal dropdowns.
     */
    private void setSpinclicks() {
        nationalitySpinner.setOnTouchListener(spinnerOnTouch);
        nationalitySpinner.setOnKeyListener(spinnerOnKey);

        residenceSpinner.setOnTouchListener(spinnerOnTouch2);
        residenceSpinner.setOnKeyListener(spinnerOnKey2);

        documentIssueSpinner.setOnTouchListener(spinnerOnTouch3);
        documentIssueSpinner.setOnKeyListener(spinnerOnKey3);
    }


    /**
     * Returns false so the spinner still handles the touch and opens its own dropdown, which
     * gotoCountrySel closes a second later.
     */
    private View.OnTouchListener spinnerOnTouch = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            gotoCountrySel(1);
        }
        return false;
    };

    /**
     * The D-pad center key is consumed, so the dropdown does not open and only the picker shows.
     */
    private View.OnKeyListener spinnerOnKey = (v, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            gotoCountrySel(1);
            return true;
        }
        return false;
    };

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


    /**
     * Closes any open dropdown after 1000 ms, marks the picker as open so onRestart keeps this
     * screen, and starts CountrySelActivity with the type extra and request code for the spinner
     * that was touched.
     */
    private void gotoCountrySel(int type) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSpinnerDropDown(nationalitySpinner);
                hideSpinnerDropDown(residenceSpinner);
                hideSpinnerDropDown(documentIssueSpinner);
            }
        }, 1000);


        countrySelOpen = true;
        if (type == 1) {
            Intent intent = new Intent(CheckInPassengersActivity.this, CountrySelActivity.class);
            intent.putExtra("type", 2);
            startActivityForResult(intent, SELECT_NATIONALITY);
        } else if (type == 2) {
            Intent intent = new Intent(CheckInPassengersActivity.this, CountrySelActivity.class);
            intent.putExtra("type", 4);
            startActivityForResult(intent, SELECT_RES_COUNTRY);
        } else if (type == 3) {
            Intent intent = new Intent(CheckInPassengersActivity.this, CountrySelActivity.class);
            intent.putExtra("type", 5);
            startActivityForResult(intent, SELECT_ISSUE_COUNTRY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any returned data is applied. The "cname" value is
        // stored directly, and the spinner row whose text equals "countryfull" is selected.
        if (requestCode == SELECT_NATIONALITY && data != null) {
            nationalityvalue = data.getStringExtra("cname");
            data.getStringExtra("ccode");
            String getNationalityString = data.getStringExtra("countryfull");
            for (int i = 0; i < nationalitylist.size(); i++) {
                if (nationalitylist.get(i).getSpinnervalue().equals(getNationalityString)) {
                    nationalitySpinner.setSelection(i);
                }
            }

        } else if (requestCode == SELECT_RES_COUNTRY && data != null) {
            resindece = data.getStringExtra("cname");
            String getNationalityString = data.getStringExtra("countryfull");

            for (int i = 0; i < countrylist.size(); i++) {
                if (countrylist.get(i).getSpinnervalue().equals(getNationalityString)) {
                    residenceSpinner.setSelection(i);
                }
            }

        } else if (requestCode == SELECT_ISSUE_COUNTRY && data != null) {
            documentissueval = data.getStringExtra("cname");
            String getNationalityString = data.getStringExtra("countryfull");

            for (int i = 0; i < docissuelist.size(); i++) {
                if (docissuelist.get(i).getSpinnervalue().equals(getNationalityString)) {
                    documentIssueSpinner.setSelection(i);
                }
            }
        }
    }

    /**
     * Calls the protected onDetachedFromWindow through reflection, which on the platform Spinner
     * dismisses an open dropdown popup; a failure is only printed.
     */
    public static void hideSpinnerDropDown(Spinner spinner) {
        try {
            Method method = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
            method.setAccessible(true);
            method.invoke(spinner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a page view event built by siteCoreViewEventJSon; the listener ignores errors with the
     * postsiteCore tag.
     */
    public void siteCoreViewEvent(String page) {

        JSONObject siteCoreViewEventObj = siteCoreViewEventJSon(page);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventObj, "Post", this, listener, "Check-In Passenger Info", "postsiteCore");
    }

    /**
     * Posts a CLEAR_CART event with channel, client key, browser id, locale, currency and page;
     * errors for this tag are also ignored by the listener.
     */
    private void siteCoreClearCart(String page) {

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("channel", "MOBILE_APP");
            jsonBody.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonBody.put("browser_id", CONSTATNTS.browserID);
            jsonBody.put("language", Utils.devicelocale);
            jsonBody.put("currency", Utils.currency);
            jsonBody.put("pos", "J9Android");
            jsonBody.put("page", page);
            jsonBody.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(jsonBody));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonBody, "Post", this, listener, "Checkin Passenger", "siteCoreClearCart");

    }

    /**
     * If the reader is not ready, a progress dialog is shown, the "Full_id_passport" database is
     * prepared with live progress, and the reader is initialized with the bundled license. Once
     * initialized it opens the scanner. Scans started this way and by the ready path also clear
     * the document fields first.
     */
    private void initializeReader() {
        try {
            if (!DocumentReader.Instance().isReady()) {
                showDialog("Preparing database");
                DocumentReader.Instance().prepareDatabase(this, "Full_id_passport", new IDocumentReaderPrepareCompletion() {
                    @Override
                    public void onPrepareProgressChanged(int progress) {
                        // textView is the one created by showDialog just above, so progress text
                        // appears in that dialog.
                        textView.setText("Downloading database: " + progress + "%");
                    }

                    @Override
                    public void onPrepareCompleted(boolean success, DocumentReaderException error) {
                        // A failed preparation or initialization only closes the dialog, and no
                        // scanner opens.
                        if (success) {
                            textView.setText("Initializing");
                            DocReaderConfig config = new DocReaderConfig(getLicense(CheckInPassengersActivity.this));
                            config.setLicenseUpdate(true);
                            DocumentReader.Instance().initializeReader(CheckInPassengersActivity.this, config, (initialized, initError) -> {
                                dismissDialogView();

                                if (!initialized)
                                    return;

                                ArrayList<String> list = new ArrayList<>();
                                list.add("FullProcess");

                                // The "MM/dd/yy" date format must match the pattern displayResults
                                // uses to parse scanned dates.
                                DocumentReader.Instance().processParams().scenario = list.get(0);
                                DocumentReader.Instance().processParams().dateFormat = "MM/dd/yy";

                                try {
                                    DocumentReader.Instance().showScanner(CheckInPassengersActivity.this, completion);
                                    clearTextFields();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        } else {
                            dismissDialogView();
                        }
                    }
                });
            } else {
                // Already initialized: the scanner opens straight away and the fields are cleared.
                try {
                    DocumentReader.Instance().showScanner(CheckInPassengersActivity.this, completion);
                    clearTextFields();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            dismissDialogView();
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole raw license resource into a byte array sized from available(); on any
     * exception it returns null.
     */
    public byte[] getLicense(Activity activity) {
        byte[] license = null;
        try {
            InputStream input = getResources().openRawResource(R.raw.regula);
            license = new byte[input.available()];
            input.read(license);
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return license;
    }

    /**
     * Reuses the open progress dialog when there is one, and otherwise creates a new one with this
     * title.
     */
    protected void setTitleDialog(final String title) {
        try {
            if (loadingDialog != null) {
                loadingDialog.setTitle(title);
            } else {
                showDialog(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the scan progress dialog; BaseActivity's displayDialog and dismissDialog handle the
     * request dialog separately.
     */
    public void dismissDialogView() {
        try {
            if (loadingDialog != null)
                loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a non-cancelable dialog from simple_dialog and keeps its text view for progress
     * updates; each call replaces loadingDialog with a new dialog.
     */
    protected void showDialog(String title) {
        try {
            // create alert dialog
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogView = getLayoutInflater().inflate(R.layout.simple_dialog, null);
            textView = dialogView.findViewById(R.id.scanDocText);
            textView.setText(title);

            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(false);
            loadingDialog = dialogBuilder.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // the numbers passed to getTextFieldValueByType are the reader's visual field type ids
    private void displayResults(DocumentReaderResults results) {
        // The results are saved in CONSTATNTS so a relaunched screen can show them again, and the
        // scan flag makes the next document type selection skip the saved-document prefill. Fields
        // are set in order, and an exception stops every later step.
        if (results != null) {
            try {
                CONSTATNTS.passportScanResult = results;
                scanPassportBtnTap = true;
                // Three-letter country codes are turned into display names through the local
                // table; a name with no exact match in a list leaves that spinner unchanged.
                if (results.getTextFieldValueByType(26) != null && !results.getTextFieldValueByType(26).isEmpty()) {
                    String getspinnercntryname = databaseHelper.getSpinnerCountryNameBy3Code(results.getTextFieldValueByType(26));
                    for (int i = 0; i < nationalitylist.size(); i++) {
                        if (getspinnercntryname != null && getspinnercntryname.equals(nationalitylist.get(i).getSpinnervalue())) {
                            nationalitySpinner.setSelection(i);
                        }

                    }
                } else {
                    // Without field 26, field 0 equal to "P" counts as a passport and anything
                    // else as a GCC ID; only the GCC ID case then takes nationality from field 11.
                    String documentCode = "Passport";
                    if (results.getTextFieldValueByType(0) != null && !results.getTextFieldValueByType(0).isEmpty() && results.getTextFieldValueByType(0).equalsIgnoreCase("P")) {
                        documentCode = "Passport";
                    } else {
                        documentCode = "GCC ID";
                    }

                    if (documentCode.equalsIgnoreCase("GCC ID")) {
                        if (results.getTextFieldValueByType(11) != null && !results.getTextFieldValueByType(11).isEmpty()) {
                            String getspinnercntryname = databaseHelper.getSpinnerCountryNameBy3Code(results.getTextFieldValueByType(11));
                            for (int i = 0; i < nationalitylist.size(); i++) {
                                if (getspinnercntryname != null && getspinnercntryname.equals(nationalitylist.get(i).getSpinnervalue())) {
                                    nationalitySpinner.setSelection(i);
                                }

                            }
                        }
                    }
                }

                // Field 1 is also a three-letter code, and it selects the issuing country.
                if (results.getTextFieldValueByType(1) != null && !results.getTextFieldValueByType(1).isEmpty()) {
                    String getspinnerdoccuntry = databaseHelper.getSpinnerCountryNameBy3Code(results.getTextFieldValueByType(1));
                    for (int i = 0; i < docissuelist.size(); i++) {
                        if (getspinnerdoccuntry != null && getspinnerdoccuntry.equals(docissuelist.get(i).getSpinnervalue())) {
                            documentIssueSpinner.setSelection(i);
                        }
                    }
                }

                // Scanned dates use the "MM/dd/yy" format set on the reader; SimpleDateFormat
                // places two-digit years between 80 years before and 20 years after the current
                // time.
                if (results.getTextFieldValueByType(3) != null && !results.getTextFieldValueByType(3).isEmpty()) {
                    String expdate = results.getTextFieldValueByType(3);
                    DateFormat format = new SimpleDateFormat("MM/dd/yy");
                    Date date2 = new Date();
                    Date date1 = format.parse(expdate);

                    SimpleDateFormat formatDate = new SimpleDateFormat("dd-MMM-yyyy");
                    String todayDate = formatDate.format(date2);
                    // The expiry field is filled only with a date after now. Otherwise it stays as
                    // cleared, and compareDates decides whether the expired-document toast shows.
                    if (date1 != null && date1.after(date2)) {
                        issueExpEdtTxt.setText(Utils.parseDateForPassport(expdate));
                    } else {
                        if (!compareDates(todayDate, Utils.parseDateForPassport(expdate)))
                            Toast.makeText(getApplicationContext(), getString(R.string.addtravel_exp), Toast.LENGTH_SHORT).show();
                    }
                }

                // Issue and birth dates are filled only when they fall before now, so a date
                // misread into the future is dropped.
                if (results.getTextFieldValueByType(4) != null && !results.getTextFieldValueByType(4).isEmpty()) {
                    String expdate = results.getTextFieldValueByType(4);
                    DateFormat format = new SimpleDateFormat("MM/dd/yy");
                    Date date2 = new Date();
                    Date date1 = format.parse(expdate);
                    if (date1 != null && date1.before(date2))
                        issueDateEdtTxt.setText(Utils.parseDateForPassport(expdate));
                }

                if (results.getTextFieldValueByType(5) != null && !results.getTextFieldValueByType(5).isEmpty()) {
                    String expdate = results.getTextFieldValueByType(5);
                    DateFormat format = new SimpleDateFormat("MM/dd/yy");
                    Date date2 = new Date();
                    Date date1 = format.parse(expdate);
                    SimpleDateFormat formatDate = new SimpleDateFormat("dd-MMM-yyyy");
                    String todayDate = formatDate.format(date2);
                    if (date1 != null && date1.before(date2))
                        datebirth.setText(Utils.parseDateForPassport(expdate));
                }

                // The type is derived again from field 0 for the document type spinner. Selecting
                // it fires the listener, which sees the scan flag and keeps the scanned values.
                String documentCode = "Passport";
                if (results.getTextFieldValueByType(0) != null && !results.getTextFieldValueByType(0).isEmpty() && results.getTextFieldValueByType(0).equalsIgnoreCase("P")) {
                    documentCode = "Passport";
                } else {
                    documentCode = "GCC ID";
                }
                for (int i = 0; i < doctypelist1.size(); i++) {
                    if (documentCode.equals(doctypelist1.get(i).getSpinnervalue())) {
                        documentTypeSpinner.setSelection(i);
                    }
                }

                // The number comes from field 2 with the passport hint; when that is empty and the
                // document is a GCC ID, field 7 is used with the ID hint.
                if (results.getTextFieldValueByType(2) != null && !results.getTextFieldValueByType(2).isEmpty()) {
                    passprtNoEdtTxt.setText(results.getTextFieldValueByType(2));
                    passprtNoEdtTxt.setHint(getString(R.string.hint_passport));
                } else {
                    if (documentCode.equalsIgnoreCase("GCC ID")) {
                        passprtNoEdtTxt.setText(results.getTextFieldValueByType(7));
                        passprtNoEdtTxt.setHint(getString(R.string.hint_gcid));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    // reader actions: 1 complete, 2 cancel, 3 error
    private final IDocumentReaderCompletion completion = new IDocumentReaderCompletion() {
        @Override
        public void onCompleted(int i, DocumentReaderResults documentReaderResults, DocumentReaderException e) {
            Utils.d("TAG", "onCompleted() called with: action = [" + i + "], results = [" + documentReaderResults + "], error = [" + e + "]");

            // Only a completed scan whose results are not null and whose chipPage is 0 reaches
            // displayResults; cancel and error are only logged.
            if (i == 1) {
                Utils.e("Psprtcomplete", "Passport reader complete");
                if ((documentReaderResults == null || documentReaderResults.chipPage == 0) && documentReaderResults != null) {
                    displayResults(documentReaderResults);
                }
            } else if (i == 2) {
                Utils.e("Psprtcomplete", "Passport reader cancel");
            } else if (i == 3) {
                Utils.e("Psprtcomplete", "Passport reader error");
            }
        }
    };

}
