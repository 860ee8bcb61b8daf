/*
 * Shows the passengers of the booking held by SingeltonClass and lets the user fill in one
 * passenger's travel document, and an accompanying infant's, then saves both. Requests bring the
 * document types allowed per segment and per journey and, when the local table is empty, the
 * countries; each success rebuilds the spinners through loadpassengerform. Opening a passenger
 * prefills the form from the booking, from the logged-in user's stored data, or from a document
 * scan. Saving validates, posts the adult then the infant document, commits the booking and
 * reloads its details. Spinner listeners, date pickers and prefill methods write shared fields
 * that validation and the posts read.
 */
package com.gardania.jazeeraairways.Fragments;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.gardania.jazeeraairways.Activities.BaseActivity;
import com.gardania.jazeeraairways.Activities.CountrySelActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Activities.TripDetailsActivity;
import com.gardania.jazeeraairways.Adapters.CountryAdapter;
import com.gardania.jazeeraairways.Adapters.MangeBookingPassenerAdapter;
import com.gardania.jazeeraairways.Adapters.RecyclerTouchListener;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CountrySpinnerModel;
import com.gardania.jazeeraairways.Models.CountryvaluesMode;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.TravelDocsReq;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.DateFormat;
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
 * Keeps the passenger list and the edit form in one layout and switches between them by
 * visibility. The list shows first, a row click shows the form, and cancel or a finished save
 * shows the list again. It overrides BaseFragment's displayDialog and dismissDialog so every
 * network step here shares one progress dialog.
 */
public class PassengersFragment extends BaseFragment {
    /**
     * Root view from onCreateView. init looks every control up through it, so init has to run
     * right after the inflate and before any listener or prefill method touches a control.
     */
    private View baseView;
    /**
     * Local store for the country table, the logged-in user's profile and that user's saved travel
     * documents. Spinner listeners and prefill methods use it to turn country names into codes and
     * back. It is created after init, so nothing init runs may use it.
     */
    private MyDatabaseHelper databaseHelper;
    /**
     * Booking row being edited. The list click, callautofill, traveldocdata and loadlogindata all
     * reassign it, and callautofill copies its key into passkey for the document posts.
     */
    private Booking.Passenger passenger;
    /**
     * True when the opened passenger has an infant; callautofill sets it. It decides whether save
     * runs infantvalidate and calltravelTypeInfant, and onpenCalender also reads it when it caps
     * birth dates.
     */
    private boolean isinfant;
    /**
     * Journeys of the booking parsed in onCreateView; travelDocsReq sends one
     * document-requirements request for each entry.
     */
    private List<Journeys> journeysList;
    /**
     * Holds the country download only while the resourceCounty branch copies it row by row into
     * the database.
     */
    private List<CountryvaluesMode.Countryvalues> countryArray;
    private RecyclerView extraBaggagerecyclerView;
    private Button save_passenger, cancel_button, scan_passport;
    private LinearLayout save_layout, infant_layout;
    private ScrollView pass_details;
    /**
     * Adult controls carry no prefix and infant controls carry the infant_ prefix. Each set has
     * its own validation method, its own group of fields and its own post.
     */
    private Spinner titlespinner, nationalitySpinner, residenceSpinner, documentIssueSpinner, documentTypeSpinner, infant_titlespinner, infant_nationalityspinner, infant_residencespinner, infant_documenttypespinner, infant_documentissuespinner;
    private EditText firstNameEdtTxt, lastNameEdtTxt, passprtNoEdtTxt, issueDateEdtTxt, issueExpEdtTxt, datebirth, infant_fname, infant_lname, infant_psprtnumber, infant_issuedate, infant_expirydate, infant_datebirth;
    /**
     * Spinner lists rebuilt on every loadpassengerform run. Index 0 of each holds a placeholder
     * text, which is why validation treats a selected position of 0 as nothing chosen.
     */
    private ArrayList<CountrySpinnerModel> countrylist, titlelist, childlist, nationalitylist, docissuelist, doctypelist1;
    private String[] titleArray = {"Mr", "Mrs", "Doctor", "Ms"};
    /**
     * Raw document-type entries from the eligibledocs and traveldocsreqs responses, each a
     * placeholder followed by a label. It is only appended to, so entries from every response pile
     * up; loadpassengerform copies it without duplicates into doctypelist1, the list the spinners
     * actually show.
     */
    private final ArrayList<CountrySpinnerModel> doctypelist = new ArrayList<>();
    /**
     * Form values and server codes. Validation copies the text fields in, spinner listeners and
     * onActivityResult store country and type codes, the title spinner stores the title code and
     * gender, and calltravelType and calltravelTypeInfant read all of them when they build the
     * request bodies.
     */
    private String firstName, lastName, nationalityvalue, passportNo, passtype, issueDate, expDate, dateofbirth, gender, titlevalue, titleval, inftitlee,
            infantfname, infantlname, infantnationalityvalue, infantresindece, infantdocumentissue, infantdocumenttype, infantpassportnum, infantissudate, infantexpdate, infantdatebirth, infantgender, infanttitlevalue;
    String autonat;
    /**
     * Year, month and day parts taken from a date string by cutting at "T" and then at "-", so
     * index 0 is the year, 1 the month and 2 the day.
     */
    private String[] splitdate, splitdateinf;
    /**
     * jrnyDate is parsed as yyyy-MM-dd by compareDates. passkey is the passenger key sent with
     * both document posts. docc is a scratch label, "Passport" or "GCC ID", used to find a
     * document type's row in doctypelist1.
     */
    private String documentissueval, jrnyDate, resindece, passkey, documenttype, docc, autonationality, userName;
    private CheckBox get_travel_docs;
    /**
     * isAllow keeps the result of the last compareDates or comparedateinfant call and is what
     * those methods return when parsing fails; it starts true. loginstatus mirrors the isloggedin
     * preference and selects the logged-in prefill paths.
     */
    private boolean isAllow = true, loginstatus;
    /**
     * itempos is the list position of the opened passenger, used by the checkbox listener and by
     * the document-type refill. year, month and day come from the passenger date each time the
     * adult birth-date field is tapped.
     */
    private int itempos, year, month, day;
    /**
     * Request codes that gotoCountrySel passes to CountrySelActivity and that onActivityResult
     * uses to decide which spinner and which code field to update.
     */
    int SELECT_NATIONALITY = 201;
    int SELECT_RES_COUNTRY = 202;
    int SELECT_ISSUE_COUNTRY = 203;
    int SELECT_SCAN = 204;
    boolean isdocuments;
    /**
     * Single callback for every APIRequestResponse call made here. onCreateView assigns it before
     * any request is sent, and it dispatches on the request-type string each call was tagged with.
     */
    private APIClientListener listener;
    /**
     * Full-screen progress dialog for network steps; displayDialog replaces it and dismissDialog
     * closes it.
     */
    private Dialog dialog;
    private String ssrType = "BaggageAllowance";
    private String seatSelection = "AlwaysAllowed";
    /**
     * Booking JSON taken from SingeltonClass; onCreateView parses it into journeys and passengers.
     */
    private String response;
    private List<String> uniqueKeysList = new ArrayList<>();
    /**
     * Passengers of the booking. Row clicks index it with the adapter position, so it has to line
     * up with the list the adapter was given.
     */
    private List<Booking.Passenger> passengersnameslist = new ArrayList<>();
    TripDetailsActivity activity;
    private LinearLayout scanDocLayout;
    private static final int PERMISSIONS_REQUEST_CAMERA = 1;
    /**
     * Dialog shown while the document reader prepares. It is separate from dialog, which serves
     * the network steps, so closing one leaves the other open.
     */
    private AlertDialog loadingDialog;
    /**
     * Text view inside loadingDialog that the preparation callbacks write progress into.
     * showDialog assigns it, so showDialog must run before prepareDatabase reports anything.
     */
    TextView textView;
    View dialogView;
    /**
     * Set by displayResults before it selects a document type, so the document-type listener skips
     * refilling from the booking and the scanned values stay. The listener clears it again after
     * handling a Passport or GCC ID selection.
     */
    private boolean scanPassportBtnTap = false;
    /**
     * Touch handler for the nationality spinner; on finger-up it opens the country picker.
     * Returning false lets the spinner handle the touch as well, which is why gotoCountrySel later
     * closes the spinner's own drop-down.
     */
    private View.OnTouchListener spinnerOnTouch = (View view, MotionEvent event) -> {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            gotoCountrySel(1);
        }
        return false;
    };
    /**
     * Key handler for the nationality spinner. The D-pad centre key opens the country picker and
     * the event is consumed, so the spinner itself does not react to that key.
     */
    private View.OnKeyListener spinnerOnKey = (View view, int keyCode, KeyEvent event) -> {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            gotoCountrySel(1);
            return true;
        }
        return false;
    };
    /**
     * Same pair of handlers as above for the residence spinner, routed to gotoCountrySel type 2.
     */
    private View.OnTouchListener spinnerOnTouch2 = (View view, MotionEvent event) -> {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            gotoCountrySel(2);
        }
        return false;
    };
    private View.OnKeyListener spinnerOnKey2 = (View view, int keyCode, KeyEvent event) -> {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            gotoCountrySel(2);
            return true;
        }
        return false;
    };
    /**
     * Same pair again for the document-issue spinner, routed to gotoCountrySel type 3.
     */
    private View.OnTouchListener spinnerOnTouch3 = (View view, MotionEvent event) -> {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            gotoCountrySel(3);
        }
        return false;
    };
    private View.OnKeyListener spinnerOnKey3 = (View view, int keyCode, KeyEvent event) -> {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            gotoCountrySel(3);
            return true;
        }
        return false;
    };
    /**
     * Callback the document reader calls when a scan ends. Action 1 is logged as complete and
     * hands non-null results with chipPage 0 to displayResults. Actions 2 and 3 are logged as
     * cancel and error and change nothing in the form.
     */
    private final IDocumentReaderCompletion completion = new IDocumentReaderCompletion() {
        @Override
        public void onCompleted(int action, DocumentReaderResults results, DocumentReaderException error) {
            Utils.e("Passport reader check", "Passport reader complete checking");
            if (action == 1) {
                Utils.e("Psprtcomplete", "Passport reader complete");
                if (results != null && results.chipPage != 0) {
                    // results read from a chip page are not displayed
                } else if (results != null) {
                    // displayResults writes straight into the adult form controls and sets the
                    // flag that stops the document-type listener from overwriting them.
                    displayResults(results);
                }

            } else if (action == 2) { // scanner cancelled
                Utils.e("Psprtcomplete", "Passport reader cancel");

            } else if (action == 3) {
                Utils.e("Psprtcomplete", "Passport reader error");

            }
        }
    };

    /**
     * Stores the hosting activity. The spinner listeners report through its customDropDown, and
     * the document reader calls use it as their context.
     */
    public PassengersFragment(TripDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Used by the system when it re-creates the tab with its screen; onCreateView then takes the
     * hosting activity itself.
     */
    public PassengersFragment() {
    }

    /**
     * Builds the view, creates the response callback, starts the background requests, fills the
     * passenger list and wires the buttons. Everything runs inside one try, so an exception at any
     * step leaves the later steps undone while the inflated view is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            baseView = inflater.inflate(R.layout.fragment_passenger, container, false);
            // With the no-argument constructor the field is empty, so the host is taken from
            // getActivity. The cast throws unless the host is a TripDetailsActivity.
            if (activity == null) {
                activity = (TripDetailsActivity) getActivity();
            }
            // Binds the controls and attaches the country-picker handlers; every later step works
            // on those controls.
            init();
            databaseHelper = new MyDatabaseHelper(getActivity());
            getResources();
            // Journey date that compareDates checks each document's expiry against.
            jrnyDate = SingeltonClass.Instance().getJourneydate();
            // The name is stored under an encrypted key, and the fallback is the encrypted form of
            // "default". The list click compares the decrypted name with "default" to tell a guest
            // from a known user.
            SharedPreferences preferences = getActivity().getSharedPreferences("LoginPreferences",
                    Context.MODE_PRIVATE);
            String username = preferences.getString(
                    BaseActivity.encrypt("username"), BaseActivity
                            .encrypt("default"));
            String password = preferences.getString(
                    BaseActivity.encrypt("password"), BaseActivity
                            .encrypt("default"));
            // isloggedin is read with a plain key, unlike the name and password.
            loginstatus = preferences.getBoolean("isloggedin", false);
            userName = BaseActivity.decrypt(username);
            BaseActivity.decrypt(password);
            // The booking JSON is read only when the fragment was given arguments; the booking
            // parse further down needs it.
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                response = SingeltonClass.Instance().getManageBookingResponse();
            }

            // Every branch below ends by running loadpassengerform, so the spinner lists pick up
            // newly stored countries or newly arrived document types.
            listener = new APIClientListener() {
                @Override
                public void onSuccessResponse(String response, String requestType) {
                    // After the adult document the infant document comes next when there is one;
                    // otherwise the booking is committed straight away.
                    if ("traveldocumenttype".equalsIgnoreCase(requestType)) {
                        if (isinfant) {
                            calltravelTypeInfant();
                        }else {
                            commitBooking();
                        }
                    } else if ("traveldocumentinfant".equals(requestType)) {
                        // The infant document was the last one to send, so the booking is
                        // committed.
                        commitBooking();
                    } else if (requestType.equalsIgnoreCase("resourceCounty")) {
                        //store countries to db
                        CountryvaluesMode countryvaluesMode = new Gson().fromJson(response, CountryvaluesMode.class);
                        // Each downloaded country is written with its codes and names.
                        // loadpassengerform, run at the end of this callback, then reads them back
                        // to fill the country spinners.
                        countryArray = new ArrayList<>();
                        countryArray = countryvaluesMode.countryvalues;
                        for (int i = 0; i < countryArray.size(); i++) {
                            databaseHelper.insertCountry(countryArray.get(i).countryCode, countryArray.get(i).countryName, countryArray.get(i).arabicCountryName, countryArray.get(i).isdCode, countryArray.get(i).countryNameWithISDCode, countryArray.get(i).currencyCode, countryArray.get(i).countryCode3C);
                        }
                        // Closes the dialog opened by callResourceCountriesAPI.
                        dismissDialog();
                    } else if ("CommitBooking".equalsIgnoreCase(requestType)) {
                        // A commit is followed by a complete booking-details request, so the list
                        // shows the saved documents.
                        callAPIForBookingDetails();
                    } else if (requestType.equalsIgnoreCase("bookingDetails")) {
                        // End of the save chain: close the progress dialog, confirm with a toast,
                        // take the refreshed passengers, return to the list and empty the form.
                        dismissDialog();
                        Toast.makeText(getActivity(), getActivity().getString(R.string.saved_docs), Toast.LENGTH_SHORT).show();
                        MealsModel mealsModel = new Gson().fromJson(response, MealsModel.class);
                        passengersnameslist = mealsModel.data.booking.passengers;
                        // Same reset as the cancel button: list visible, form and save buttons
                        // hidden, all document and name text fields emptied.
                        extraBaggagerecyclerView.setVisibility(View.VISIBLE);
                        save_passenger.setVisibility(View.GONE);
                        save_layout.setVisibility(View.GONE);
                        pass_details.setVisibility(View.GONE);
                        firstNameEdtTxt.setText("");
                        lastNameEdtTxt.setText("");
                        passprtNoEdtTxt.setText("");
                        issueDateEdtTxt.setText("");
                        issueExpEdtTxt.setText("");
                        infant_fname.setText("");
                        infant_lname.setText("");
                        infant_datebirth.setText("");
                        infant_issuedate.setText("");
                        infant_expirydate.setText("");
                        infant_psprtnumber.setText("");
                    } else if ("eligibledocs".equalsIgnoreCase(requestType)) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                            JSONObject jsonObject2 = new JSONObject(jsonObject1.getString("checkinBySegmentRequirements"));
                            JSONArray jsonArray = jsonObject2.getJSONArray("passengers");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject3 = jsonArray.getJSONObject(i);
                                JSONObject jsonObject4 = jsonObject3.getJSONObject("value");
                                if (jsonObject4.has("documentRequirements")) {
                                    // The raw JSON only tells whether documentRequirements exists;
                                    // the typed model, re-parsed from the whole response, supplies
                                    // the document codes for passenger i.
                                    MealsModel mealsModel = new Gson().fromJson(response, MealsModel.class);
                                    if (mealsModel != null) {
                                        if (mealsModel.data != null) {
                                            if (mealsModel.data.checkinBySegmentRequirements != null) {
                                                if (mealsModel.data.checkinBySegmentRequirements.passengers != null) {
                                                    if (mealsModel.data.checkinBySegmentRequirements.passengers.get(i).value.documentRequirements.unhandledDocuments != null) {
                                                        if (mealsModel.data.checkinBySegmentRequirements.passengers.get(i).value.documentRequirements.unhandledDocuments.get(0).eligibleDocuments != null) {
                                                            for (int k = 0; k < mealsModel.data.checkinBySegmentRequirements.passengers.get(i).value.documentRequirements.unhandledDocuments.get(0).eligibleDocuments.size(); k++) {
                                                                String doctype = mealsModel.data.checkinBySegmentRequirements.passengers.get(i).value.documentRequirements.unhandledDocuments.get(0).eligibleDocuments.get(k).documentTypeCode;
                                                                CountrySpinnerModel doctypmodel = new CountrySpinnerModel();
                                                                doctypmodel.setSpinnervalue(getString(R.string.documenttype));
                                                                CountrySpinnerModel countrySpinnerModel = new CountrySpinnerModel();
                                                                if (doctype.equalsIgnoreCase("PASS")) {
                                                                    countrySpinnerModel.setSpinnervalue("Passport");
                                                                } else if (doctype.equalsIgnoreCase("I")) {
                                                                    countrySpinnerModel.setSpinnervalue("GCC ID");
                                                                }
                                                                doctypelist.add(doctypmodel);
                                                                doctypelist.add(countrySpinnerModel);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Without document requirements the passenger can use a
                                    // passport only.
                                    CountrySpinnerModel doctypmodel = new CountrySpinnerModel();
                                    doctypmodel.setSpinnervalue(getString(R.string.documenttype));
                                    CountrySpinnerModel countrySpinnerModel = new CountrySpinnerModel();
                                    countrySpinnerModel.setSpinnervalue("Passport");
                                    doctypelist.add(doctypmodel);
                                    doctypelist.add(countrySpinnerModel);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (requestType.equals("traveldocsreqs")) {
                        try {
                            TravelDocsReq docsRequest = new Gson().fromJson(response, TravelDocsReq.class);
                            if (docsRequest != null) {
                                if (docsRequest.data != null) {
                                    if (docsRequest.data.travelDocumentRequirementsByKey.getTravelDocumentTypeCodes() != null) {
                                        List<String> codeList = docsRequest.data.travelDocumentRequirementsByKey.getTravelDocumentTypeCodes();
                                        CountrySpinnerModel doctypmodel = new CountrySpinnerModel();
                                        doctypelist.add(doctypmodel);
                                        doctypmodel.setSpinnervalue(getString(R.string.documenttype));
                                        for (int i = 0; i < codeList.size(); i++) {
                                            CountrySpinnerModel countrySpinnerModel = new CountrySpinnerModel();
                                            if (codeList.get(i).equalsIgnoreCase("PASS")) {
                                                countrySpinnerModel.setSpinnervalue("Passport");
                                                doctypelist.add(countrySpinnerModel);
                                            } else if (codeList.get(i).equalsIgnoreCase("I")) {
                                                countrySpinnerModel.setSpinnervalue("GCC ID");
                                                doctypelist.add(countrySpinnerModel);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs after every success, including ones that changed no list, and replaces
                    // every spinner's adapter; a new adapter starts at the first row, so
                    // selections made in the form before a late response do not carry over.
                    loadpassengerform();
                }

                @Override
                public void onError(String errorMsg, String requestType) {
                    // Errors always close the dialog. For eligibledocs and for the network-error
                    // message nothing else is shown; other messages go to both the host's and this
                    // fragment's showErrorDialog.
                    try {
                        dismissDialog();
                        if (requestType.equalsIgnoreCase("eligibledocs") || errorMsg.equalsIgnoreCase(getString(R.string.network_error))) {
                        } else {
                            ((TripDetailsActivity) getActivity()).showErrorDialog(getActivity(), errorMsg);
                            showErrorDialog(getActivity(), errorMsg);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            };

            /**Api for Eligible travel documents*/
            EligibletravelDocs();
            // First build of the form, before any of the requests above have answered; their
            // successes rebuild it with the new data.
            loadpassengerform();

            // Unticking clears the document fields and resets document type and issue country to
            // their placeholders. Ticking refills from the logged-in user's data for itempos and
            // does nothing when the user is not logged in.
            get_travel_docs.setOnCheckedChangeListener((compoundButton, isCheked) -> {
                if (!isCheked) {
                    issueDateEdtTxt.setText("");
                    issueExpEdtTxt.setText("");
                    passprtNoEdtTxt.setText("");
                    documentIssueSpinner.setSelection(0);
                    documentTypeSpinner.setSelection(0);
                } else {
                    if (loginstatus) {
                        loadlogindata(itempos);
                    }

                }

            });
            // The country download is requested only when the local table has no rows; after that
            // the stored table is reused.
            int size = databaseHelper.getALLCountriesVals().getCount();
            if (!(size > 0)) {
                //call api and store data
                callResourceCountriesAPI();
            }

            // Parses the booking into journeys and passengers; the document-requirement requests
            // and the list below use both.
            MealsModel mealsModel = new Gson().fromJson(response, MealsModel.class);
            journeysList = mealsModel.data.booking.journeys;
            passengersnameslist = mealsModel.data.booking.passengers;
            //travel document requirements per journey
            travelDocsReq();

            // With no passengers no adapter is set, but the touch listener below is still
            // attached.
            if (passengersnameslist.size() > 0) {
                MangeBookingPassenerAdapter adapter = new MangeBookingPassenerAdapter(getActivity(), passengersnameslist);
                final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                extraBaggagerecyclerView.setLayoutManager(mLayoutManager);
                extraBaggagerecyclerView.setAdapter(adapter);
            }
            // RecyclerTouchListener turns a tap into onClick with the tapped position.
            extraBaggagerecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), extraBaggagerecyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, final int position) {
                    try {
                        passenger = passengersnameslist.get(position);
                        // Rows whose passenger type is OTS never open the form; only the tap is
                        // reported.
                        if (!passenger.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                            itempos = position;
                            get_travel_docs.setVisibility(View.VISIBLE);
                            // A guest, whose stored name is "default" and who is not logged in,
                            // gets the box unticked and the form filled from the booking alone.
                            // When a stored name exists but the user is logged out, neither branch
                            // runs and the form opens without prefill.
                            if (userName.equals("default") && !loginstatus) {
                                if (passenger != null) {
                                    get_travel_docs.setChecked(false);
                                    callautofill(position);//prefill the form
                                    traveldocdata(position); // and travel docs of selected passenger
                                }
                            } else {
                                if (loginstatus) {
                                    // setChecked fires the checkbox listener when the state
                                    // changes, and that listener also calls loadlogindata for
                                    // itempos. itempos was assigned above, so both calls work on
                                    // this row.
                                    get_travel_docs.setChecked(true);
                                    loadlogindata(position);
                                }
                            }
                            // The form replaces the list until cancel or a completed save brings
                            // the list back.
                            extraBaggagerecyclerView.setVisibility(View.GONE);
                            pass_details.setVisibility(View.VISIBLE);
                            save_passenger.setVisibility(View.VISIBLE);
                            save_layout.setVisibility(View.VISIBLE);
                        }
                        ctaClick("Select Passenger", "Manage Booking", "Booking Confirmation/My Trips/Home Screen");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));
            save_passenger.setOnClickListener(view -> {
                // The adult form is always checked first. With an infant the infant form must pass
                // too before anything is sent; calltravelType then chains the remaining requests.
                if (adultvalidate()) {
                    if (isinfant) {
                        if (infantvalidate()) {
                            calltravelType();
                        }
                    } else {
                        if (!isinfant) {
                            calltravelType();
                        }
                    }
                }
                // The tap is reported whether or not validation passed.
                ctaClick("Save Passenger", "Manage Booking", "Booking Confirmation/My Trips/Home Screen");
            });

            // Cancel shows the list again and clears the text fields; loadpassengerform then
            // rebuilds the spinners, which also drops their selections.
            cancel_button.setOnClickListener(view -> {
                extraBaggagerecyclerView.setVisibility(View.VISIBLE);
                save_passenger.setVisibility(View.GONE);
                save_layout.setVisibility(View.GONE);
                pass_details.setVisibility(View.GONE);
                firstNameEdtTxt.setText("");
                lastNameEdtTxt.setText("");
                passprtNoEdtTxt.setText("");
                issueDateEdtTxt.setText("");
                issueExpEdtTxt.setText("");
                infant_fname.setText("");
                infant_lname.setText("");
                infant_datebirth.setText("");
                infant_issuedate.setText("");
                infant_expirydate.setText("");
                infant_psprtnumber.setText("");
                loadpassengerform();
                ctaClick("Cancel", "Manage Booking", "Booking Confirmation/My Trips/Home Screen");

            });

            // Opens the scanner without preparing the reader; scanDocLayout below is the path that
            // prepares it first when needed.
            scan_passport.setOnClickListener(view -> {
                try {
                    DocumentReader.Instance().showScanner(getActivity(), completion);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ctaClick("Scan Passport", "Manage Booking", "Booking Confirmation/My Trips/Home Screen");
            });

            // Prepares the document reader if it is not ready, then opens the scanner.
            scanDocLayout.setOnClickListener(view -> {
                initializeReader();
                ctaClick("Scan Passport", "Manage Booking", "Booking Confirmation/My Trips/Home Screen");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseView;
    }

    /**
     * Empties the document number and dates, resets residence, issue country and document type to
     * their placeholders and clears the birth date. Names are left as they are, so a scan fills an
     * otherwise empty document section.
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

    /**
     * Requests the camera permission when it is not granted. Both branches of the rationale check
     * send the same request with PERMISSIONS_REQUEST_CAMERA.
     */
    private void requestPermission() {
        try {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A denied or cancelled camera request sets the hosting activity's result to RESULT_CANCELED;
     * a grant does nothing further.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        try {
            switch (requestCode) {
                case PERMISSIONS_REQUEST_CAMERA: {
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        //permission granted
                    } else {
                        getActivity().setResult(Activity.RESULT_CANCELED);
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the adult form into the fields calltravelType sends and checks them in a fixed order,
     * stopping at the first problem with a field error or a toast. The date parses only log a
     * ParseException; their results are not kept.
     */
    private boolean adultvalidate() {
        firstName = firstNameEdtTxt.getText().toString().trim();
        lastName = lastNameEdtTxt.getText().toString().trim();
        passportNo = passprtNoEdtTxt.getText().toString().trim();
        issueDate = issueDateEdtTxt.getText().toString().trim();
        expDate = issueExpEdtTxt.getText().toString().trim();
        dateofbirth = datebirth.getText().toString().trim();
        // dd-MMM-yyyy with English month names is the text the date pickers write.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);

        try {
            if (!TextUtils.isEmpty(issueDate)) {
                dateFormat.parse(issueDate);
            }
            dateFormat.parse(expDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (documenttype != null) {
            if (documenttype.equals("PASS")) {
                passprtNoEdtTxt.setHint(getString(R.string.hint_passport));
            } else if (documenttype.equals("I")) {
                passprtNoEdtTxt.setHint(getString(R.string.hint_gcid));
            } else {
                passprtNoEdtTxt.setHint(getString(R.string.hint_passport));
            }
        }

        if (TextUtils.isEmpty(firstName)) {
            firstNameEdtTxt.setError(getString(R.string.first_name));
            return false;
        }

        if (TextUtils.isEmpty(lastName)) {
            lastNameEdtTxt.setError(getString(R.string.last_name));
            return false;
        }

        // Position 0 is each spinner's placeholder, so 0 means nothing has been chosen yet.
        if (nationalitySpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getActivity(), getString(R.string.select_nationality), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (residenceSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getActivity(), getString(R.string.residence_country), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (documentTypeSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getActivity(), getString(R.string.document_type), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (documentIssueSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getActivity(), getString(R.string.issue_country), Toast.LENGTH_SHORT).show();
            return false;
        }

        // An empty number is rejected whatever the type; the type only picks the error text.
        if (TextUtils.isEmpty(passportNo)) {

            if (documenttype != null) {
                if (documenttype.equals("PASS")) {
                    passprtNoEdtTxt.setError(getString(R.string.passport_number));
                } else if (documenttype.equals("I")) {
                    passprtNoEdtTxt.setError(getString(R.string.hint_gcc));
                } else {
                    passprtNoEdtTxt.setError(getString(R.string.passport_number));
                }
            }
            return false;
        }

        // The text is already trimmed, so any inner space splits it into more than one part. "AB
        // 12" gives two parts and is rejected; "AB12" gives one and passes.
        if (passportNo.split(" ").length > 1) {
            passprtNoEdtTxt.setError(getString(R.string.passport_space));
            return false;
        }

        // Expiry is required while the issue date may stay empty; calltravelType then sends no
        // issue date.
        if (TextUtils.isEmpty(expDate)) {
            Toast.makeText(getActivity(), getString(R.string.expiry_date), Toast.LENGTH_SHORT).show();
            return false;
        }

        // The document must expire strictly after the journey date, so an expiry on the journey
        // day itself fails.
        if (!compareDates(jrnyDate, expDate)) {
            Toast.makeText(getActivity(), getString(R.string.pssprt_exp_date), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(dateofbirth)) {
            Toast.makeText(getActivity(), getString(R.string.dateof_birth), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Runs the same checks as adultvalidate on the infant controls and copies them into the infant
     * fields calltravelTypeInfant sends. Unlike the adult path, the issue date is parsed even when
     * empty, which only logs a ParseException.
     */
    private boolean infantvalidate() {
        infantfname = infant_fname.getText().toString().trim();
        infantlname = infant_lname.getText().toString().trim();
        infantpassportnum = infant_psprtnumber.getText().toString().trim();
        infantissudate = infant_issuedate.getText().toString().trim();
        infantexpdate = infant_expirydate.getText().toString().trim();
        infantdatebirth = infant_datebirth.getText().toString().trim();

        SimpleDateFormat infantdateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);

        try {
            infantdateFormat.parse(infantissudate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            infantdateFormat.parse(infantexpdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The infant number hint follows infantdocumenttype in the same way as the adult hint.
        if (infantdocumenttype != null) {
            if (infantdocumenttype.equals("PASS")) {
                infant_psprtnumber.setHint(getString(R.string.hint_passport));
            } else if (infantdocumenttype.equals("I")) {
                infant_psprtnumber.setHint(getString(R.string.hint_gcid));
            } else {
                infant_psprtnumber.setHint(getString(R.string.hint_passport));

            }
        }

        if (TextUtils.isEmpty(infantfname)) {
            infant_fname.setError(getString(R.string.infant_fname));
            return false;
        }

        if (TextUtils.isEmpty(infantlname)) {
            infant_lname.setError(getString(R.string.infant_lname));
            return false;
        }

        if (infant_nationalityspinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getActivity(), getString(R.string.infa_nat), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (infant_residencespinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getActivity(), getString(R.string.infa_coun), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (infant_documenttypespinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getActivity(), getString(R.string.infa_doc_type), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (infant_documentissuespinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getActivity(), getString(R.string.infa_doc_coun), Toast.LENGTH_SHORT).show();
            return false;
        }

        // The error text depends on infantdocumenttype, which the infant document-type listener
        // sets when Passport or GCC ID is chosen.
        if (TextUtils.isEmpty(infantpassportnum)) {
            if (infantdocumenttype.equals("PASS")) {
                infant_psprtnumber.setError(getString(R.string.infant_passport));
            } else if (infantdocumenttype.equals("I")) {
                infant_psprtnumber.setError(getString(R.string.inf_gcc));
            } else {
                infant_psprtnumber.setError(getString(R.string.infant_passport));
            }
            return false;

        }

        if (infantpassportnum.split(" ").length > 1) {
            infant_psprtnumber.setError(getString(R.string.passport_space_infant));
            return false;
        }

        if (TextUtils.isEmpty(infantexpdate)) {
            Toast.makeText(getActivity(), getString(R.string.infant_expiry), Toast.LENGTH_SHORT).show();
            return false;
        }

        // Same strict after-the-journey rule for the infant document's expiry.
        if (!compareDates(jrnyDate, infantexpdate)) {
            Toast.makeText(getActivity(), getString(R.string.infantpssprt_exp_date), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(infantdatebirth)) {
            Toast.makeText(getActivity(), getString(R.string.infant_dob), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Binds every control, hides the form so the passenger list shows first, and attaches the
     * country-picker handlers.
     */
    private void init() {
        extraBaggagerecyclerView = (RecyclerView) baseView.findViewById(R.id.extra_baggae_recylrvw);
        save_passenger = (Button) baseView.findViewById(R.id.save_passenger);
        cancel_button = (Button) baseView.findViewById(R.id.cancel_button);
        save_layout = (LinearLayout) baseView.findViewById(R.id.save_layout);
        pass_details = (ScrollView) baseView.findViewById(R.id.pass_details);

        titlespinner = (Spinner) baseView.findViewById(R.id.titlespinner);
        nationalitySpinner = (Spinner) baseView.findViewById(R.id.nationalityspinner);
        residenceSpinner = (Spinner) baseView.findViewById(R.id.residencespinner);
        documentTypeSpinner = (Spinner) baseView.findViewById(R.id.documenttypespinner);
        documentIssueSpinner = (Spinner) baseView.findViewById(R.id.documentissuespinner);

        firstNameEdtTxt = (EditText) baseView.findViewById(R.id.fname);
        lastNameEdtTxt = (EditText) baseView.findViewById(R.id.lname);
        passprtNoEdtTxt = (EditText) baseView.findViewById(R.id.passprt_no);
        issueDateEdtTxt = (EditText) baseView.findViewById(R.id.issueDoc);
        issueExpEdtTxt = (EditText) baseView.findViewById(R.id.issueExp);
        datebirth = (EditText) baseView.findViewById(R.id.datebirth);

        infant_layout = (LinearLayout) baseView.findViewById(R.id.infant_layout);
        infant_fname = (EditText) baseView.findViewById(R.id.infant_fname);
        infant_lname = (EditText) baseView.findViewById(R.id.infant_lname);
        infant_psprtnumber = (EditText) baseView.findViewById(R.id.infant_psprtnumber);
        infant_titlespinner = (Spinner) baseView.findViewById(R.id.infant_titlespinner);
        infant_nationalityspinner = (Spinner) baseView.findViewById(R.id.infant_nationalityspinner);
        infant_residencespinner = (Spinner) baseView.findViewById(R.id.infant_residencespinner);
        infant_documenttypespinner = (Spinner) baseView.findViewById(R.id.infant_documenttypespinner);
        infant_documentissuespinner = (Spinner) baseView.findViewById(R.id.infant_documentissuespinner);
        infant_issuedate = (EditText) baseView.findViewById(R.id.infant_issuedate);
        infant_expirydate = (EditText) baseView.findViewById(R.id.infant_expirydate);
        infant_datebirth = (EditText) baseView.findViewById(R.id.infant_datebirth);

        get_travel_docs = (CheckBox) baseView.findViewById(R.id.get_travel_docs);
        scan_passport = (Button) baseView.findViewById(R.id.scan_passport);

        // Starting state: list visible, form and save buttons hidden.
        extraBaggagerecyclerView.setVisibility(View.VISIBLE);
        save_layout.setVisibility(View.GONE);
        save_passenger.setVisibility(View.GONE);
        pass_details.setVisibility(View.GONE);

        scanDocLayout = (LinearLayout) baseView.findViewById(R.id.scanDocLayout);

        // Must run after the spinners above are bound, since it attaches handlers to three of
        // them.
        setSpinclicks();
    }

    /**
     * Rebuilds every spinner from the title strings, the country table and doctypelist, sets fonts
     * and the number filter, and attaches the date-picker and spinner listeners. It runs at start,
     * after each successful response and on cancel, so adapters and listeners are replaced each
     * time.
     */
    private void loadpassengerform() {
        try {
            // Fonts are loaded before the typefaces are read from AppController.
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

            // Number input: leading spaces handled by the Utils filter, at most 15 characters.
            passprtNoEdtTxt.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(15)});

            // The country and title lists are new objects on each run, while doctypelist keeps its
            // earlier entries.
            countrylist = new ArrayList<CountrySpinnerModel>();
            nationalitylist = new ArrayList<CountrySpinnerModel>();
            docissuelist = new ArrayList<CountrySpinnerModel>();
            titlelist = new ArrayList<CountrySpinnerModel>();
            childlist = new ArrayList<CountrySpinnerModel>();


            //set adult title spinner
            CountrySpinnerModel model = new CountrySpinnerModel();
            // Adult titles: a placeholder, then three entries that the title listener maps to MR,
            // MRS and MS.
            model.setSpinnervalue(getString(R.string.title));
            titlelist.add(model);

            CountrySpinnerModel titlemodel = new CountrySpinnerModel();
            titlemodel.setSpinnervalue(getString(R.string.title1));
            titlelist.add(titlemodel);

            titlemodel = new CountrySpinnerModel();
            titlemodel.setSpinnervalue(getString(R.string.title2));
            titlelist.add(titlemodel);

            titlemodel = new CountrySpinnerModel();
            titlemodel.setSpinnervalue(getString(R.string.title3));
            titlelist.add(titlemodel);

            //set child title spinner
            CountrySpinnerModel childmodel = new CountrySpinnerModel();
            // Child titles: a placeholder, then two entries mapped to MISS and MSTR. The infant
            // title spinner and child passengers use this list.
            childmodel.setSpinnervalue(getString(R.string.title));
            childlist.add(childmodel);

            childmodel = new CountrySpinnerModel();
            childmodel.setSpinnervalue(getString(R.string.titlechild));
            childlist.add(childmodel);

            childmodel = new CountrySpinnerModel();
            childmodel.setSpinnervalue(getString(R.string.titlechild1));
            childlist.add(childmodel);

            //Load the Adapter for titlespinner
            CountryAdapter countrySpinnerAdapt = new CountryAdapter(getActivity(), R.layout.spinner_rows, titlelist);
            // Apply the adapter to the spinner
            titlespinner.setAdapter(countrySpinnerAdapt);

            //load from database
            Cursor csr = databaseHelper.getALLCountriesVals();
            // Residence list: every country name from the table, sorted below without regard to
            // case.
            if (csr.getCount() > 0) {
                if (csr.moveToFirst()) {
                    do {
                        CountrySpinnerModel model1 = new CountrySpinnerModel();
                        model1.setSpinnervalue(csr.getString(csr.getColumnIndex("countryname")));
                        countrylist.add(model1);
                    } while (csr.moveToNext());
                }
            }

            Collections.sort(countrylist, (s1, s2) -> s1.getSpinnervalue().compareToIgnoreCase(s2.getSpinnervalue()));

            String resindencecountry = "";
            // The first name containing "Kuwait" is taken out and re-inserted at index 1 below the
            // placeholder, so it heads the list. Example: Egypt, Kuwait, Oman becomes placeholder,
            // Kuwait, Egypt, Oman. Without a match, index 1 holds an empty string.
            for (int i = 0; i < countrylist.size(); i++) {
                if (countrylist.get(i).getSpinnervalue().contains("Kuwait")) {
                    resindencecountry = countrylist.get(i).getSpinnervalue();
                    countrylist.remove(i);
                    break;
                }
            }

            CountrySpinnerModel countrySpinne1 = new CountrySpinnerModel();
            countrySpinne1.setSpinnervalue(getString(R.string.resindence));
            countrylist.add(0, countrySpinne1);

            CountrySpinnerModel countrySpinnerModel = new CountrySpinnerModel();
            countrySpinnerModel.setSpinnervalue(resindencecountry);
            countrylist.add(1, countrySpinnerModel);

            //load from database
            Cursor csr1 = databaseHelper.getALLCountriesVals();
            // Nationality list built the same way: all names sorted, the Kuwait entry moved to
            // index 1, its placeholder at index 0.
            if (csr1.getCount() > 0) {
                if (csr1.moveToFirst()) {
                    do {
                        CountrySpinnerModel model1 = new CountrySpinnerModel();
                        model1.setSpinnervalue(csr1.getString(csr1.getColumnIndex("countryname")));
                        nationalitylist.add(model1);
                    } while (csr1.moveToNext());
                }
            }

            Collections.sort(nationalitylist, (s1, s2) -> s1.getSpinnervalue().compareToIgnoreCase(s2.getSpinnervalue()));

            String nationalitycountry = "";
            for (int i = 0; i < nationalitylist.size(); i++) {
                if (nationalitylist.get(i).getSpinnervalue().contains("Kuwait")) {
                    nationalitycountry = nationalitylist.get(i).getSpinnervalue();
                    nationalitylist.remove(i);
                    break;
                }
            }

            CountrySpinnerModel countrySpinnerModel1 = new CountrySpinnerModel();
            countrySpinnerModel1.setSpinnervalue(getString(R.string.nationality));
            nationalitylist.add(0, countrySpinnerModel1);

            CountrySpinnerModel countrySpinnerModel2 = new CountrySpinnerModel();
            countrySpinnerModel2.setSpinnervalue(nationalitycountry);
            nationalitylist.add(1, countrySpinnerModel2);

            //load from database
            Cursor csr2 = databaseHelper.getALLCountriesVals();
            // Issue-country list, filled from the same table with its own placeholder text.
            if (csr2.getCount() > 0) {
                CountrySpinnerModel model2 = new CountrySpinnerModel();
                model2.setSpinnervalue(getString(R.string.documentissue));
                docissuelist.add(model2);

                if (csr2.moveToFirst()) {
                    do {
                        CountrySpinnerModel model1 = new CountrySpinnerModel();
                        model1.setSpinnervalue(csr2.getString(csr2.getColumnIndex("countryname")));
                        docissuelist.add(model1);
                    } while (csr2.moveToNext());
                }
            }

            Collections.sort(docissuelist, (s1, s2) -> s1.getSpinnervalue().compareToIgnoreCase(s2.getSpinnervalue()));

            String docIssueCountry = "";
            // Same Kuwait-first arrangement as the residence list.
            for (int i = 0; i < docissuelist.size(); i++) {
                if (docissuelist.get(i).getSpinnervalue().contains("Kuwait")) {
                    docIssueCountry = docissuelist.get(i).getSpinnervalue();
                    docissuelist.remove(i);
                    break;
                }
            }

            // The issue placeholder goes to index 0, the position validation checks.
            CountrySpinnerModel documentIssueModel = new CountrySpinnerModel();
            documentIssueModel.setSpinnervalue(getString(R.string.documentissue));
            docissuelist.add(0, documentIssueModel);

            CountrySpinnerModel docissumodel = new CountrySpinnerModel();
            docissumodel.setSpinnervalue(docIssueCountry);
            docissuelist.add(1, docissumodel);

            //Load the Adapter
            CountryAdapter countryAdapter1 = new CountryAdapter(getActivity(), R.layout.spinner_rows, nationalitylist);
            nationalitySpinner.setAdapter(countryAdapter1);

            //Load the Adapter
            CountryAdapter countryAdapter = new CountryAdapter(getActivity(), R.layout.spinner_rows, countrylist);
            // Apply the adapter to the spinner ResidentSpinner
            residenceSpinner.setAdapter(countryAdapter);

            //Load the Adapter for documentTypeSpinner
            doctypelist1 = new ArrayList<>();
            // Copies doctypelist without entries whose label is null and without repeated labels,
            // keeping first occurrences in order. Example: placeholder, Passport, placeholder, GCC
            // ID, placeholder, Passport becomes placeholder, Passport, GCC ID, so the placeholder
            // stays at index 0 when the first entry was one.
            for (CountrySpinnerModel fp : doctypelist) {  //remove duplicate elements from list
                if (fp.getSpinnervalue() == null) {
                    continue;
                }
                boolean exists = false;
                for (CountrySpinnerModel p : doctypelist1) {
                    if (p.getSpinnervalue().equals(fp.getSpinnervalue()) || p.equals(fp)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    doctypelist1.add(fp);
                }
            }

            // The adult and infant document-type spinners both show doctypelist1, so a position
            // found in that list is valid for either spinner.
            CountryAdapter countrydocSpinnerAdapt = new CountryAdapter(getActivity(), R.layout.spinner_rows, doctypelist1);
            documentTypeSpinner.setAdapter(countrydocSpinnerAdapt);

            //Load the Adapter for docissuespinner
            CountryAdapter countryAdapter2 = new CountryAdapter(getActivity(), R.layout.spinner_rows, docissuelist);
            documentIssueSpinner.setAdapter(countryAdapter2);

            CountryAdapter countrychildSpinnerAdapt = new CountryAdapter(getActivity(), R.layout.spinner_rows, childlist);
            // Apply the adapter to the spinner
            infant_titlespinner.setAdapter(countrychildSpinnerAdapt);

            // The infant spinners reuse the adult lists, so the same index lookups serve both
            // forms.
            CountryAdapter infantCountry = new CountryAdapter(getActivity(), R.layout.spinner_rows, nationalitylist);
            infant_nationalityspinner.setAdapter(infantCountry);

            CountryAdapter infantcouCountry = new CountryAdapter(getActivity(), R.layout.spinner_rows, countrylist);
            infant_residencespinner.setAdapter(infantcouCountry);

            CountryAdapter docInfantSpinnerAdapt = new CountryAdapter(getActivity(), R.layout.spinner_rows, doctypelist1);
            infant_documenttypespinner.setAdapter(docInfantSpinnerAdapt);

            CountryAdapter docInfanCountry = new CountryAdapter(getActivity(), R.layout.spinner_rows, docissuelist);
            infant_documentissuespinner.setAdapter(docInfanCountry);

            // Date fields open a picker on click instead of taking typed input.
            issueDateEdtTxt.setClickable(false);
            issueDateEdtTxt.setOnClickListener(view -> {
                Utils.hideKeyboardFrom(getActivity(), issueDateEdtTxt);
                // Issue date: no lower limit, upper limit today. The picker works asynchronously,
                // so the text read right after opening it is the value from before this pick;
                // adultvalidate reads it again at save.
                onpenCalender(0, 0, issueDateEdtTxt, "issueDate");
                issueDate = issueDateEdtTxt.getText().toString();
                ctaClick("Date of Issue", "Manage Booking", "Booking Confirmation/My Trips/Home Screen");
            });

            issueExpEdtTxt.setClickable(false);
            issueExpEdtTxt.setOnClickListener(view -> {
                Utils.hideKeyboardFrom(getActivity(), issueExpEdtTxt);
                // Expiry: from today up to ten years from today.
                onpenCalender(1, 10, issueExpEdtTxt, "expireDate");
                expDate = issueExpEdtTxt.getText().toString();
                ctaClick("Date of Expiry", "Manage Booking", "Booking Confirmation/My Trips/Home Screen");
            });

            datebirth.setClickable(false);
            datebirth.setOnClickListener(view -> {
                Utils.hideKeyboardFrom(getActivity(), datebirth);
                // The passenger date from SingeltonClass feeds year, month and day, which
                // onpenCalender uses for the birth-date limits.
                if (SingeltonClass.Instance().getPassdate() != null) {
                    splitdate = SingeltonClass.Instance().getPassdate().split("T")[0].split("-");
                    year = Integer.parseInt(splitdate[0]);
                    day = Integer.parseInt(splitdate[2]);
                    month = Integer.parseInt(splitdate[1]);
                }
                // passtype is set by callautofill. Adults and every type other than CHD get no
                // lower limit and an upper limit twelve years before the passenger date; children
                // get a window from twelve years before plus one day to two years before. The
                // literal text "null" skips the picker.
                if (!passtype.equals("null")) {
                    if (passtype.equals("ADT")) {
                        onpenCalender(0, 12, datebirth, "dateofbirthadt");
                    } else if (passtype.equals("CHD")) {
                        onpenCalender(12, 2, datebirth, "dateofbirthadt");
                    } else {
                        onpenCalender(0, 12, datebirth, "dateofbirthadt");
                    }
                }

                dateofbirth = datebirth.getText().toString();

                ctaClick("Date of Birth", "Manage Booking", "Booking Confirmation/My Trips/Home Screen");
            });

            infant_issuedate.setClickable(false);
            infant_issuedate.setOnClickListener(view -> {
                Utils.hideKeyboardFrom(getActivity(), view);
                // Infant issue date uses the same limits as the adult issue date.
                onpenCalender(0, 0, infant_issuedate, "infantissueDate");
                infantissudate = infant_issuedate.getText().toString();
                ctaClick("Infant Issue Date", "Manage Booking", "Booking Confirmation/My Trips/Home Screen");

            });

            infant_expirydate.setClickable(false);
            infant_expirydate.setOnClickListener(view -> {
                Utils.hideKeyboardFrom(getActivity(), view);
                // Infant expiry uses the same limits as the adult expiry.
                onpenCalender(1, 10, infant_expirydate, "infantexpdate");
                infantexpdate = infant_expirydate.getText().toString();
                ctaClick("Infant Expiry Date", "Manage Booking", "Booking Confirmation/My Trips/Home Screen");
            });

            infant_datebirth.setClickable(false);
            infant_datebirth.setOnClickListener(view -> {
                Utils.hideKeyboardFrom(getActivity(), view);
                // Infant birth date: lower limit one day after the date two years before the
                // passenger date; upper limit from the infant rules in onpenCalender.
                onpenCalender(2, 0, infant_datebirth, "infantdatebirth");
                infantdatebirth = infant_datebirth.getText().toString();
                ctaClick("Infant Date of Birth", "Manage Booking", "Booking Confirmation/My Trips/Home Screen");
            });
            //titlespinner
            titlespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapter, final View view, final int position, long id) {
                    try {
                        // Only a real choice, not the placeholder, is reported through
                        // customDropDown.
                        if (position > 0) {
                            activity.customDropDown(
                                    "Passenger Details",
                                    "Trips Journeys",
                                    "Title");
                        }
                        // Maps the chosen title text to the code and gender calltravelType sends;
                        // the placeholder leaves both values as they were.
                        if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.title1))) {
                            titlevalue = "MR";
                            gender = "Male";
                        } else if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.title2))) {
                            titlevalue = "MRS";
                            gender = "Female";

                        } else if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.title3))) {
                            titlevalue = "MS";
                            gender = "Female";

                        } else if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.titlechild))) {
                            titlevalue = "MISS";
                            gender = "Female";

                        } else if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.titlechild1))) {
                            titlevalue = "MSTR";
                            gender = "Male";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> adapter) {
                }
            });


            //documenttypespinner
            documentTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapter, final View view, final int position, long id) {
                    try {
                        // Every selection is reported, including the placeholder.
                        activity.customDropDown(
                                "Passenger Details",
                                "Trips Journeys",
                                "DocumentType");
                        // The placeholder changes nothing, so documenttype keeps its previous
                        // code.
                        if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.documenttype))) {
                        } else if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals("Passport")) {
                            documenttype = "PASS";
                            // A manual choice refills number, dates and countries from the
                            // passenger's document of that type; right after a scan the refill is
                            // skipped so the scanned values stay.
                            if (!scanPassportBtnTap) {
                                callPsngrTravelDocsFillByDocType(itempos, documenttype);
                            }
                            passprtNoEdtTxt.setHint(getString(R.string.hint_passport));
                            scanPassportBtnTap = false;
                        } else if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString()
                                .equals("GCC ID")) {
                            documenttype = "I";
                            if (!scanPassportBtnTap) {
                                callPsngrTravelDocsFillByDocType(itempos, documenttype);
                            }
                            passprtNoEdtTxt.setHint(getString(R.string.hint_gcid));
                            scanPassportBtnTap = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> adapter) {
                }
            });

            //nationalityspinner
            nationalitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapter, final View view, final int position, long id) {
                    try {
                        if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.nationality))) {
                        } else {
                            // The shown country name is turned back into its code through the
                            // table; the placeholder leaves the previous code in place.
                            nationalityvalue = databaseHelper.getSpinnerCountryCode(((TextView) view.findViewById(R.id.spinnertext)).getText().toString());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> adapter) {
                }
            });

            //docissuespinner
            documentIssueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapter, final View view, final int position, long id) {
                    try {
                        if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.documentissue))) {
                        } else {
                            // Same name-to-code lookup for the issuing country.
                            documentissueval = databaseHelper.getSpinnerCountryCode(((TextView) view.findViewById(R.id.spinnertext)).getText().toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> adapter) {
                }
            });

            //resindencespinner
            residenceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapter, final View view, final int position, long id) {
                    try {
                        if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.resindence))) {
                        } else {
                            // Same lookup for residence; calltravelType sends this code as
                            // birthCountry.
                            resindece = databaseHelper.getSpinnerCountryCode(((TextView) view.findViewById(R.id.spinnertext)).getText().toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> adapter) {
                }
            });


            //infantTitle spinner
            infant_titlespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapter, final View view, final int position, long id) {
                    try {
                        // Only the two child titles set a code; the placeholder leaves the
                        // previous infant title and gender.
                        if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.titlechild))) {
                            infanttitlevalue = "MISS";
                            infantgender = "Female";

                        } else if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.titlechild1))) {
                            infanttitlevalue = "MSTR";
                            infantgender = "Male";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> adapter) {
                }
            });

            infant_nationalityspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapter, final View view, final int position, long id) {
                    try {
                        if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.nationality))) {
                        } else {
                            infantnationalityvalue = databaseHelper.getSpinnerCountryCode(((TextView) view.findViewById(R.id.spinnertext)).getText().toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> adapter) {
                }
            });

            infant_documentissuespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapter, final View view, final int position, long id) {
                    try {
                        if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.documentissue))) {
                        } else {
                            infantdocumentissue = databaseHelper.getSpinnerCountryCode(((TextView) view.findViewById(R.id.spinnertext)).getText().toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> adapter) {
                }
            });

            infant_residencespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapter, final View view, final int position, long id) {
                    try {
                        // Same name-to-code lookup for the infant residence.
                        if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getActivity().getString(R.string.resindence))) {
                        } else {
                            infantresindece = databaseHelper.getSpinnerCountryCode(((TextView) view.findViewById(R.id.spinnertext)).getText().toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> adapter) {
                }
            });

            infant_documenttypespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapter, final View view, final int position, long id) {
                    try {
                        // Only the two known labels change the infant type code; the placeholder
                        // leaves the previous value.
                        if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals("Passport")) {
                            infantdocumenttype = "PASS";
                        } else if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString()
                                .equals("GCC ID")) {
                            infantdocumenttype = "I";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> adapter) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a date picker for the given field and sets its limits. A non-zero beforyear sets a
     * minimum that many years back; afteryear moves the maximum; flag picks the rule. Birth-date
     * flags measure from the passenger date in SingeltonClass, expiry flags from today. The picker
     * is shown before the limits are applied, and each limit is set only if its date parses.
     */
    private void onpenCalender(final int beforyear, final int afteryear, final EditText date, String flag) {
        final int sdk = Build.VERSION.SDK_INT;
        Calendar mcurrentDate = Calendar.getInstance();
        // The picker opens on today; the chosen day is written into the field as dd-MMM-yyyy, the
        // text the form validation and the posts parse.
        DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT, (DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) -> {
            mcurrentDate.set(selectedyear, selectedmonth, selectedday);
            SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
            date.setText(format.format(mcurrentDate.getTime()));

        }, mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH),
                mcurrentDate.get(Calendar.DAY_OF_MONTH));
        mDatePicker.show();

        // Limits are formatted through this dd-MM-yyyy pattern and parsed back, which drops the
        // time of day, so every limit falls at midnight.
        final SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        if (beforyear != 0) {
            String dateBefore = "";
            Date fromdt = null;
            // Birth-date minimum: month of the passenger date and year minus beforyear; for
            // children or infants also the day after. Example with beforyear 12: a passenger date
            // on day 10 gives a minimum on day 11 of that month twelve years earlier; the lenient
            // Calendar rolls a day past month end into the next month.
            if (flag.equals("dateofbirthadt") || flag.equalsIgnoreCase("infantdatebirth")) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                calendar.add(Calendar.YEAR, -beforyear);

                String departure_date = SingeltonClass.Instance().getPassdate();
                departure_date = departure_date.split("T")[0];
                // The passenger date is converted by Utils and parsed as dd-MM-yyyy; if the parse
                // fails, no minimum is set.
                dateBefore = Utils.parseDateToDate(departure_date, "yyyy-MM-dd");
                Date date1 = null;
                try {
                    date1 = format.parse(dateBefore);
                    SimpleDateFormat monthformat = new SimpleDateFormat("MM", Locale.ENGLISH);
                    SimpleDateFormat dateformat = new SimpleDateFormat("dd", Locale.ENGLISH);
                    SimpleDateFormat yearformat = new SimpleDateFormat("yyyy", Locale.ENGLISH);
                    int monthcount = Integer.parseInt(monthformat.format(date1));
                    int datecount = Integer.parseInt(dateformat.format(date1));
                    int yearcount = Integer.parseInt(yearformat.format(date1));
                    calendar.set(Calendar.MONTH, monthcount - 1);
                    if (passtype.equals("CHD")) {
                        calendar.set(Calendar.YEAR, yearcount - beforyear);
                        calendar.set(Calendar.DAY_OF_MONTH, datecount + 1);
                    } else if (isinfant) {
                        calendar.set(Calendar.YEAR, yearcount - beforyear);
                        calendar.set(Calendar.DAY_OF_MONTH, datecount + 1);
                    } else {
                        // For other passengers the year stays as calendar had it, already moved
                        // back beforyear years above.
                        calendar.set(Calendar.DAY_OF_MONTH, datecount);
                    }
                    String dateAfter = format.format(calendar.getTime());
                    fromdt = format.parse(dateAfter);
                    dateToCalendar(fromdt);
                    mDatePicker.getDatePicker().setMinDate(fromdt.getTime());
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }

            } else {
                Calendar previousYearCalender = Calendar.getInstance();
                // Expiry minimum is today's date taken from the system clock.
                if (flag.equalsIgnoreCase("expireDate") || flag.equalsIgnoreCase("infantexpdate")) {
                    Date dateBeforeDate = Calendar.getInstance().getTime();
                    String Expday = new SimpleDateFormat("yyyy-MM-dd").format(dateBeforeDate);
                    String[] expParts = Expday.split("-");
                    int Expyear = Integer.parseInt(expParts[0]);
                    int Expday1 = Integer.parseInt(expParts[2]);
                    int Expmonth1 = Integer.parseInt(expParts[1]);
                    previousYearCalender.set(Expyear, Expmonth1 - 1, Expday1);
                } else {
                    // Other flags: 1 January of the year beforyear years back.
                    previousYearCalender.add(Calendar.YEAR, -beforyear);
                    previousYearCalender.set(Calendar.MONTH, 0);
                    previousYearCalender.set(Calendar.DAY_OF_MONTH, 1);
                }
                dateBefore = format.format(previousYearCalender.getTime());
                try {
                    fromdt = format.parse(dateBefore);
                    dateToCalendar(fromdt);
                    mDatePicker.getDatePicker().setMinDate(fromdt.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        String todate = "";
        Calendar afteryearCalender = Calendar.getInstance();

        // Birth-date maximum: the passenger date moved back afteryear years, twelve for adults,
        // two for children and none for infants.
        if (flag.equals("dateofbirthadt") || flag.equalsIgnoreCase("infantdatebirth")) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            String today = Utils.parseDateToDate(SingeltonClass.Instance().getPassdate().split("T")[0], "yyyy-MM-dd");
            Date todt = null;
            try {
                todt = format.parse(today);
                SimpleDateFormat monthformat = new SimpleDateFormat("MM", Locale.ENGLISH);
                SimpleDateFormat dateformat = new SimpleDateFormat("dd", Locale.ENGLISH);
                SimpleDateFormat yearformat = new SimpleDateFormat("yyyy", Locale.ENGLISH);
                int monthcount = Integer.parseInt(monthformat.format(todt));
                int datecount = Integer.parseInt(dateformat.format(todt));
                int yearcount = Integer.parseInt(yearformat.format(todt));
                calendar.set(Calendar.YEAR, yearcount - afteryear);
                calendar.set(Calendar.MONTH, monthcount - 1);
                calendar.set(Calendar.DAY_OF_MONTH, datecount);

                // isinfant describes the opened passenger, so when that passenger carries an
                // infant this branch replaces the maximum for the adult's own birth-date picker as
                // well as the infant's.
                if (isinfant) {
                    if (SingeltonClass.Instance().getInfantmaxdate() != null) {
                        splitdateinf = SingeltonClass.Instance().getInfantmaxdate().split("T")[0].split("-");
                    }
                    if (SingeltonClass.Instance().getInfantmaxdate() != null) {
                        int yearinf = Integer.parseInt(splitdateinf[0]);
                        int dayinf = Integer.parseInt(splitdateinf[2]);
                        int monthinf = Integer.parseInt(splitdateinf[1]);
                        // The candidate maximum is 14 days before the infant limit date, and
                        // comparedateinfant keeps the earlier of it and today. Example: a limit 30
                        // days ahead gives a candidate 16 days ahead, after now, so the maximum is
                        // today; a limit 10 days ahead gives 4 days ago, which stays. Day values
                        // below 1 roll back into the previous month.
                        calendar.set(yearinf, monthinf - 1, dayinf - 14);
                        Date infradte = calendar.getTime();
                        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
                        String infaratdte = format2.format(infradte);

                        boolean chkdate = comparedateinfant(infaratdte);
                        if (chkdate) {
                            Date dateBeforeDate = Calendar.getInstance().getTime();
                            String Expday = new SimpleDateFormat("yyyy-MM-dd").format(dateBeforeDate);
                            splitdateinf = Expday.split("-");
                            int Expyear = Integer.parseInt(splitdateinf[0]);
                            int Expday1 = Integer.parseInt(splitdateinf[2]);
                            int Expmonth1 = Integer.parseInt(splitdateinf[1]);
                            calendar.set(Expyear, Expmonth1 - 1, Expday1);
                        } else {
                            calendar.set(yearinf, monthinf - 1, dayinf - 14);
                        }

                    } else {
                        // Without an infant limit date the maximum is 14 days before today.
                        Date dateBeforeDate = Calendar.getInstance().getTime();
                        String Expday = new SimpleDateFormat("yyyy-MM-dd").format(dateBeforeDate);
                        splitdateinf = Expday.split("-");
                        int Expyear = Integer.parseInt(splitdateinf[0]);
                        int Expday1 = Integer.parseInt(splitdateinf[2]);
                        int Expmonth1 = Integer.parseInt(splitdateinf[1]);
                        calendar.set(Expyear, Expmonth1 - 1, Expday1 - 14);
                    }

                }

                // The chosen maximum goes through the same format round trip, so it also falls at
                // midnight.
                todate = format.format(calendar.getTime());
                todt = format.parse(todate);
                dateToCalendar(todt);
                mDatePicker.getDatePicker().setMaxDate(todt.getTime());
            } catch (ParseException e1) {
                e1.printStackTrace();
            }


        } else {
            // Expiry flags add afteryear years to today, ten for the callers here; other non-birth
            // flags subtract it, so issue dates with 0 end today.
            if (flag.equalsIgnoreCase("infantexpdate") || flag.equalsIgnoreCase("expireDate")) {
                afteryearCalender.add(Calendar.YEAR, afteryear);
            } else if (flag.equalsIgnoreCase("expireDate") && flag.equalsIgnoreCase("infantexpdate")) {
                afteryearCalender.add(Calendar.YEAR, afteryear);
            } else {
                afteryearCalender.add(Calendar.YEAR, -afteryear);
            }

            todate = format.format(afteryearCalender.getTime());
            Date todt = null;
            try {
                todt = format.parse(todate);
                dateToCalendar(todt);
                mDatePicker.getDatePicker().setMaxDate(todt.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Returns a Calendar set to the same instant as the given date.
     */
    private Calendar dateToCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Posts the adult document as a one-element travelDocuments array under passkey. The body
     * comes from fields that adultvalidate, callautofill and the spinner listeners filled, so it
     * must run after them. Success moves on to the infant post or the commit; an error only closes
     * the progress dialog.
     */
    private void calltravelType() {
        // The token stored under TokenPref is sent as the authorization header.
        SharedPreferences preferences = getActivity().getSharedPreferences("TokenPref", Context.MODE_PRIVATE);
        final String token = preferences.getString("token", null);
        String url = CONSTATNTS.GET_BOOKING_PASSANGER_TRAVEL_DOCUMENT;

        JSONObject outerobj = new JSONObject();
        JSONObject nameobj = new JSONObject();
        JSONObject reqobj = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            // passkey from callautofill ties the document to the opened passenger.
            outerobj.put("passengerKey", passkey);
            reqobj.put("documentTypeCode", documenttype);
            // birthCountry carries the code from the residence spinner.
            reqobj.put("birthCountry", resindece);
            reqobj.put("issuedByCode", documentissueval);
            nameobj.put("first", firstName);
            nameobj.put("middle", "");
            nameobj.put("last", lastName);
            nameobj.put("title", titlevalue);
            nameobj.put("suffix", "");
            reqobj.put("name", nameobj);
            reqobj.put("nationality", nationalityvalue);


            // Dates are converted by Utils from the form's dd-MMM-yyyy text.
            reqobj.put("expirationDate", Utils.parseDateToddMMyyyy(expDate, "dd-MMM-yyyy"));
            reqobj.put("number", passportNo);
            if (!TextUtils.isEmpty(issueDate)) {
                reqobj.put("issuedDate", Utils.parseDateToddMMyyyy(issueDate, "dd-MMM-yyyy"));
            } else {
                // org.json removes a key when its value is null, so an empty issue date leaves
                // issuedDate out of the body.
                reqobj.put("issuedDate", null);
            }

            reqobj.put("gender", gender);
            reqobj.put("dateOfBirth", Utils.parseDateToddMMyyyy(dateofbirth, "dd-MMM-yyyy"));
            outerobj.put("request", reqobj);
            JSONArray array = new JSONArray();
            array.put(outerobj);
            jsonObject.put("travelDocuments", array);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog stays up across the whole chain and is closed by an error handler or by the
        // booking-details result.
        displayDialog(getActivity());
        Utils.e("TAG", "calltravelType:jsonObject---->" + " " + jsonObject);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                response -> {
                    // Same order as the traveldocumenttype branch of the listener: infant document
                    // first when there is one, then the commit.
                    if (isinfant) {
                        calltravelTypeInfant();
                    } else {
                        commitBooking();
                    }

                }, error -> {
            // No message on this path; only the dialog closes.
            dismissDialog();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", token);
                return headers;
            }
        };
        // Ten-second timeout and no retries, so one tap sends the POST once.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_reqtrips");
    }

    /**
     * Posts the infant document under the same passenger key. Unlike the adult call, the body is
     * one object and is not wrapped in an array. On success it commits the booking; on an error it
     * closes the loading dialog and shows a toast.
     */
    private void calltravelTypeInfant() {
        // Same token and authorization header as the adult post.
        SharedPreferences preferences = getActivity().getSharedPreferences("TokenPref", Context.MODE_PRIVATE);
        final String token = preferences.getString("token", null);
        String url = CONSTATNTS.GET_BOOKING_PASSANGER_TRAVEL_DOCUMENT_INFANT;
        // Built from the infant fields that infantvalidate and the infant spinner listeners
        // filled; the passenger key is the adult's passkey.
        JSONObject outerobj = new JSONObject();
        JSONObject nameobj = new JSONObject();
        JSONObject reqobj = new JSONObject();
        try {
            outerobj.put("passengerKey", passkey);
            reqobj.put("documentTypeCode", infantdocumenttype);
            reqobj.put("birthCountry", infantresindece);
            reqobj.put("issuedByCode", infantdocumentissue);
            nameobj.put("first", infantfname);
            nameobj.put("middle", "");
            nameobj.put("last", infantlname);
            nameobj.put("title", infanttitlevalue);
            nameobj.put("suffix", "");
            reqobj.put("name", nameobj);
            reqobj.put("nationality", infantnationalityvalue);


            reqobj.put("expirationDate", Utils.parseDateToddMMyyyy(infantexpdate, "dd-MMM-yyyy"));
            reqobj.put("number", infantpassportnum);
            if (!TextUtils.isEmpty(infantissudate)) {
                reqobj.put("issuedDate", Utils.parseDateToddMMyyyy(infantissudate, "dd-MMM-yyyy"));
            } else {
                reqobj.put("issuedDate", null);
            }

            reqobj.put("gender", infantgender);
            reqobj.put("dateOfBirth", Utils.parseDateToddMMyyyy(infantdatebirth, "dd-MMM-yyyy"));
            outerobj.put("request", reqobj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, outerobj,
                response -> {

                    commitBooking();

                }, error -> {
            dismissDialog();
            Toast.makeText(getActivity(), "Passenger travel document not added", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", token);
                return headers;
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_obj_reqtrips");
    }

    /**
     * Refills the adult document fields from the opened passenger's booking document whose type
     * code equals docoumentType. Documents before the match clear the fields; the first match
     * fills them and returns. With no match and a logged-in user whose name equals the
     * passenger's, that user's saved documents of the type are used instead.
     */
    private void callPsngrTravelDocsFillByDocType(final int pos, final String docoumentType) {
        // The passenger's travelDocuments must be non-null; any exception here reaches the try in
        // the document-type listener that calls this.
        for (int i = 0; i < passengersnameslist.get(pos).value.travelDocuments.size(); i++) {
            if (passengersnameslist.get(pos).value.travelDocuments.get(i).documentTypeCode.equals(docoumentType)) {
                // An issue date equal to "9999-12-31T00:00:00Z" is not shown.
                if (passengersnameslist.get(pos).value.travelDocuments.get(i).issuedDate != null && !passengersnameslist.get(pos).value.travelDocuments.get(i).issuedDate.equalsIgnoreCase("9999-12-31T00:00:00Z")) {
                    String issue = Utils.setdate(passengersnameslist.get(pos).value.travelDocuments.get(i).issuedDate.split("T")[0]);
                    issueDateEdtTxt.setText(issue);
                }
                if (passengersnameslist.get(pos).value.travelDocuments.get(i).expirationDate != null) {
                    String expirydate = Utils.setdate(passengersnameslist.get(pos).value.travelDocuments.get(i).expirationDate.split("T")[0]);
                    issueExpEdtTxt.setText(expirydate);
                }
                if (passengersnameslist.get(pos).value.travelDocuments.get(i).number != null) {
                    passprtNoEdtTxt.setText(passengersnameslist.get(pos).value.travelDocuments.get(i).number);
                }
                // Codes become names through the table and are then matched against the spinner
                // list to find a row; a name that matches no row leaves the selection as it was.
                if (passengersnameslist.get(pos).value.travelDocuments.get(i).nationality != null) {
                    String nationalityval = passengersnameslist.get(pos).value.travelDocuments.get(i).nationality;
                    String nationality = databaseHelper.getSpinnerCountryName(nationalityval);
                    for (int l = 0; l < nationalitylist.size(); l++) {
                        if (nationality.equals(nationalitylist.get(l).getSpinnervalue())) {
                            nationalitySpinner.setSelection(l);
                        }
                    }
                }

                // docc keeps its earlier value when the code is neither PASS nor I.
                if (passengersnameslist.get(pos).value.travelDocuments.get(i).documentTypeCode != null) {
                    String doctype = passengersnameslist.get(pos).value.travelDocuments.get(i).documentTypeCode;
                    if (doctype.equals("PASS")) {
                        docc = "Passport";
                    } else if (doctype.equals("I")) {
                        docc = "GCC ID";
                    }
                    for (int l = 0; l < doctypelist1.size(); l++) {
                        if (docc.equals(doctypelist1.get(l).getSpinnervalue())) {
                            documentTypeSpinner.setSelection(l);
                        }
                    }
                }
                try {
                    if (passengersnameslist.get(pos).value.travelDocuments.get(i).issuedByCode != null) {
                        String docissue = passengersnameslist.get(pos).value.travelDocuments.get(i).issuedByCode;
                        String docissuecode = databaseHelper.getSpinnerCountryName(docissue);
                        for (int m = 0; m < docissuelist.size(); m++) {
                            if (docissuecode.equals(docissuelist.get(m).getSpinnervalue())) {
                                documentIssueSpinner.setSelection(m);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The first matching document ends the method, so later documents and saved ones
                // are not used.
                return;
            } else {
                // A document of another type clears the fields so stale values from a previous
                // type do not stay.
                issueDateEdtTxt.setText("");
                issueExpEdtTxt.setText("");
                passprtNoEdtTxt.setText("");
                documentIssueSpinner.setSelection(0);
                residenceSpinner.setSelection(0);

            }
        }

        // Reached only when no booking document of the requested type exists.
        if (loginstatus) {
            Cursor cr = databaseHelper.getUserdetails();
            if (cr.getCount() > 0) {
                int columnIndex = cr.getColumnIndex("usertitle");
                String title = cr.getString(columnIndex);
                int columnIndex1 = cr.getColumnIndex("userfname");
                String fname = cr.getString(columnIndex1);
                int columnIndex2 = cr.getColumnIndex("userlname");
                String lname = cr.getString(columnIndex2);
                int columnIndex3 = cr.getColumnIndex("usernation");
                autonationality = cr.getString(columnIndex3);
                int columnIndex4 = cr.getColumnIndex("userdob");
                String dob = cr.getString(columnIndex4);
                int columnIndex5 = cr.getColumnIndex("usergender");
                String gender = cr.getString(columnIndex5);

                if (passengersnameslist.get(pos) != null) {
                    // Saved documents apply only to the passenger whose first and last names equal
                    // the logged-in user's, case ignored.
                    if (passengersnameslist.get(pos).value.name.first.equalsIgnoreCase(fname) && passengersnameslist.get(pos).value.name.last.equalsIgnoreCase(lname)) {
                        Cursor csr = databaseHelper.getTraveldocDetails();
                        if (csr.getCount() > 0) {
                            if (csr.moveToFirst()) {
                                do {
                                    // Walks the saved documents: the first row of the requested
                                    // type fills the form and ends the walk; rows of other types
                                    // before it clear the fields.
                                    if (csr.getString(csr.getColumnIndex("doctypee")).equals(docoumentType)) {
                                        String passport = csr.getString(csr.getColumnIndex("passport"));
                                        String issue = csr.getString(csr.getColumnIndex("issue"));
                                        String expiry = csr.getString(csr.getColumnIndex("expiry"));
                                        String doccoun = csr.getString(csr.getColumnIndex("doccoun"));
                                        String doctypee = csr.getString(csr.getColumnIndex("doctypee"));
                                        String birthcoun = csr.getString(csr.getColumnIndex("birthcoun"));

                                        //residencespinner
                                        if (birthcoun != null) {
                                            String resindencce = databaseHelper.getSpinnerCountryName(birthcoun);
                                            if (resindencce != null) {
                                                for (int l = 0; l < countrylist.size(); l++) {
                                                    if (resindencce.equals(countrylist.get(l).getSpinnervalue())) {
                                                        residenceSpinner.setSelection(l);
                                                    }
                                                }
                                            }
                                        }

                                        // Same skip rule for the issue date as for booking
                                        // documents.
                                        if (!TextUtils.isEmpty(issue) && !issue.equalsIgnoreCase("9999-12-31T00:00:00Z")) {
                                            String issuedate = Utils.setdate(issue.split("T")[0]);
                                            issueDateEdtTxt.setText(issuedate);
                                        }
                                        String expirydte = Utils.setdate(expiry.split("T")[0]);
                                        issueExpEdtTxt.setText(expirydte);


                                        try {
                                            if (doctypee != null) {
                                                if (doctypee.equals("PASS")) {
                                                    docc = "Passport";
                                                } else if (doctypee.equals("I")) {
                                                    docc = "GCC ID";
                                                }
                                                for (int l = 0; l < doctypelist1.size(); l++) {
                                                    if (docc.equals(doctypelist1.get(l).getSpinnervalue())) {
                                                        documentTypeSpinner.setSelection(l);
                                                    }
                                                }
                                            }

                                            if (doccoun != null) {
                                                String travelDocIssue = databaseHelper.getSpinnerCountryName(doccoun);
                                                for (int m = 0; m < docissuelist.size(); m++) {
                                                    if (travelDocIssue.equals(docissuelist.get(m).getSpinnervalue())) {
                                                        documentIssueSpinner.setSelection(m);
                                                    }
                                                }
                                            }
                                            passprtNoEdtTxt.setText(passport);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Stops at the first saved document of the requested type.
                                        break;
                                    } else {
                                        issueDateEdtTxt.setText("");
                                        issueExpEdtTxt.setText("");
                                        passprtNoEdtTxt.setText("");
                                        documentIssueSpinner.setSelection(0);
                                        residenceSpinner.setSelection(0);
                                    }
                                } while (csr.moveToNext());
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Downloads the full country list under the resourceCounty tag; the listener stores it and
     * closes the dialog.
     */
    private void callResourceCountriesAPI() {
        //call api to get all resource countries
        String url = CONSTATNTS.GET_ALL_COUNTRIES;
        displayDialog(getActivity());
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", getActivity(), listener, "passengerfragment", "resourceCounty");
    }

    /**
     * Replaces any open progress dialog with a new full-screen one without title that cannot be
     * cancelled, showing only the rotating image.
     */
    @Override
    void displayDialog(Context context) {
        // Closing the previous one first keeps a single progress dialog on screen.
        dismissDialog();
        dialog = new Dialog(context, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_search_flight_animation);
        dialog.setCancelable(false);
        TextView searchFlight = (TextView) dialog.findViewById(R.id.search_flights);
        LinearLayout cancelLayout = (LinearLayout) dialog.findViewById(R.id.cancel_layout);
        cancelLayout.setVisibility(View.GONE);
        ImageView rorateImg = (ImageView) dialog.findViewById(R.id.imgvw1);
        searchFlight.setVisibility(View.GONE);
        Animation rotatecloackwise = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);

        rorateImg.startAnimation(rotatecloackwise);
        dialog.show();
    }

    /**
     * Closes the current progress dialog if one exists; the reference is kept.
     */
    @Override
    void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Commits the booking once its documents are posted. It runs from calltravelType's success or
     * calltravelTypeInfant's success, and the listener follows the commit with the booking-details
     * request.
     */
    private void commitBooking() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH);
        Date currentTime = new Date();
        String strtime = sdf.format(currentTime);
        JSONObject jsonObject = null, jsonObject1;
        JSONArray jsonArray;
        try {
            jsonObject = new JSONObject();
            jsonObject1 = new JSONObject();
            jsonArray = new JSONArray();

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("type", "Default");
            jsonObject2.put("text", "");
            jsonObject2.put("createdDate", strtime);
            jsonArray.put(jsonObject2);
            // The body sent carries these four fields.
            jsonObject.put("receivedBy", "Android");
            jsonObject.put("restrictionOverride", true);
            jsonObject.put("notifyContacts", false);
            jsonObject.put("comments", "");

        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = CONSTATNTS.COMMIT_BOOKING;
        // Tagged CommitBooking, which the listener answers by requesting booking details.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "Post", getActivity(), listener, "mangepaasengers", "CommitBooking");
    }

    /**
     * Fills the form from the booking row at position. It sets passtype, gender, passkey and
     * isinfant, which the pickers and posts depend on; makes names and birth date read-only; gives
     * the title spinner the adult or child list; shows and fills, or hides, the infant section;
     * and selects nationality and residence.
     */
    private void callautofill(final int position) {
        try {
            passenger = passengersnameslist.get(position);
            // passtype selects the birth-date limits in onpenCalender.
            passtype = passenger.value.passengerTypeCode;
            String firstName = passenger.value.name.first;
            // The 19-character name limit is applied only when the booking has no first name.
            if (firstName == null) {
                firstNameEdtTxt.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
                lastNameEdtTxt.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
            }

            firstNameEdtTxt.setText(passenger.value.name.first);
            lastNameEdtTxt.setText(passenger.value.name.last);

            // Names come from the booking and cannot be typed over: the fields stay clickable but
            // are not focusable and take no input type.
            firstNameEdtTxt.setClickable(true);
            firstNameEdtTxt.setFocusable(false);
            firstNameEdtTxt.setInputType(InputType.TYPE_NULL);

            lastNameEdtTxt.setClickable(true);
            lastNameEdtTxt.setFocusable(false);
            lastNameEdtTxt.setInputType(InputType.TYPE_NULL);

            // gender starts from the booking and is replaced when the title spinner fires.
            gender = passenger.value.info.gender;
            passkey = passenger.key;
            try {
                titlespinner.setEnabled(true);
                // Adults get the adult title list and children the child list; other types keep
                // the adapter the spinner already had. A known title is selected and the spinner
                // locked.
                if (passenger.value.passengerTypeCode.equals("ADT")) {
                    CountryAdapter countrySpinnerAdapt = new CountryAdapter(getActivity(), R.layout.spinner_rows, titlelist);
                    titlespinner.setAdapter(countrySpinnerAdapt);
                    if (passenger.value.name.title != null) {
                        String title = passenger.value.name.title;
                        switch (title) {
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
                        // The spinner is locked only when the title text matches one of the list's
                        // rows.
                        if (titleval != null) {
                            for (int i = 0; i < titlelist.size(); i++) {
                                if (titleval.equalsIgnoreCase(titlelist.get(i).getSpinnervalue())) {
                                    titlespinner.setSelection(i);
                                    titlespinner.setEnabled(false);
                                }
                            }
                        }
                    }
                } else if (passenger.value.passengerTypeCode.equals("CHD")) {
                    // Child titles use the child list and case-sensitive matching.
                    CountryAdapter countrychildSpinnerAdapt = new CountryAdapter(getActivity(), R.layout.spinner_rows, childlist);
                    titlespinner.setAdapter(countrychildSpinnerAdapt);
                    if (passenger.value.name.title != null) {
                        String title = passenger.value.name.title;
                        switch (title) {
                            case "MISS":
                                titleval = getString(R.string.titlechild);
                                break;
                            case "MSTR":
                                titleval = getString(R.string.titlechild1);
                                break;
                        }

                        if (titleval != null) {
                            for (int i = 0; i < childlist.size(); i++) {
                                if (titleval.equals(childlist.get(i).getSpinnervalue())) {
                                    titlespinner.setSelection(i);
                                    titlespinner.setEnabled(false);
                                }
                            }
                        }

                    }
                }

                // Birth date from the booking, cut at "T" and formatted by Utils for display.
                if (passenger.value.info.dateOfBirth != null) {
                    String datebirth1 = Utils.setdate(passenger.value.info.dateOfBirth.split("T")[0]);
                    datebirth.setText(datebirth1);
                }

                datebirth.setClickable(true);
                datebirth.setFocusable(false);
                datebirth.setInputType(InputType.TYPE_NULL);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An infant entry turns on the infant section and the infant save path.
            if (passenger.value.infant != null) {
                isinfant = true;

                // The 19-character limit on infant names applies only when the booking has no
                // infant first name.
                if (passenger.value.infant.name.first == null) {
                    infant_fname.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
                    infant_lname.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
                }
                infant_layout.setVisibility(View.VISIBLE);
                infant_fname.setText(passenger.value.infant.name.first);
                infant_lname.setText(passenger.value.infant.name.last);

                // Infant nationality and residence use the adult lists, matched by country name.
                if (passenger.value.infant.nationality != null) {
                    String nationality = passenger.value.infant.nationality;
                    String infnationality1 = databaseHelper.getSpinnerCountryName(nationality);
                    for (int l = 0; l < nationalitylist.size(); l++) {
                        if (infnationality1.equals(nationalitylist.get(l).getSpinnervalue())) {
                            infant_nationalityspinner.setSelection(l);
                        }
                    }
                }

                if (passenger.value.infant.residentCountry != null) {
                    String inresidencecount = passenger.value.infant.residentCountry;
                    String infresidenc = databaseHelper.getSpinnerCountryName(inresidencecount);
                    for (int l = 0; l < countrylist.size(); l++) {
                        if (infresidenc.equals(countrylist.get(l).getSpinnervalue())) {
                            infant_residencespinner.setSelection(l);
                        }
                    }
                }
                try {
                    infant_titlespinner.setEnabled(true);
                    // A known infant title is selected and the infant title spinner locked.
                    if (passenger.value.infant.name.title != null) {
                        String title = passenger.value.infant.name.title;
                        switch (title) {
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
                                    infant_titlespinner.setSelection(i);
                                    infant_titlespinner.setEnabled(false);

                                }
                            }
                        }
                    }

                    if (passenger.value.infant.dateOfBirth != null) {
                        String infantdatebirth = Utils.setdate(passenger.value.infant.dateOfBirth.split("T")[0]);
                        infant_datebirth.setText(infantdatebirth);
                    }

                    infant_datebirth.setClickable(true);
                    infant_datebirth.setFocusable(false);
                    infant_datebirth.setInputType(InputType.TYPE_NULL);
                    // Every infant document is written in turn, so the last one in the list is
                    // what stays in the form.
                    if (passenger.value.infant.travelDocumentsinfant != null) {
                        for (int i = 0; i < passenger.value.infant.travelDocumentsinfant.size(); i++) {
                            String infantissuedate = Utils.setdate(passenger.value.infant.travelDocumentsinfant.get(i).issuedDate.split("T")[0]);

                            infant_issuedate.setText(infantissuedate);

                            String infantexpdate = Utils.setdate(passenger.value.infant.travelDocumentsinfant.get(i).expirationDate.split("T")[0]);
                            infant_expirydate.setText(infantexpdate);
                            infant_psprtnumber.setText(passenger.value.infant.travelDocumentsinfant.get(i).number);

                            if (passenger.value.infant.travelDocumentsinfant.get(i).documentTypeCode != null) {
                                String infantdoctype = passenger.value.infant.travelDocumentsinfant.get(i).documentTypeCode;
                                if (infantdoctype.equals("PASS")) {
                                    docc = "Passport";
                                } else if (infantdoctype.equals("I")) {
                                    docc = "GCC ID";
                                }
                                for (int l = 0; l < doctypelist1.size(); l++) {
                                    if (docc.equals(doctypelist1.get(l).getSpinnervalue())) {
                                        infant_documenttypespinner.setSelection(l);
                                    }
                                }
                            }
                            if (passenger.value.infant.travelDocumentsinfant.get(i).issuedByCode != null) {
                                String infantdocissuecode = passenger.value.infant.travelDocumentsinfant.get(i).issuedByCode;

                                String docissue = databaseHelper.getSpinnerCountryName(infantdocissuecode);
                                for (int m = 0; m < docissuelist.size(); m++) {
                                    if (docissue.equals(docissuelist.get(m).getSpinnervalue())) {
                                        infant_documentissuespinner.setSelection(m);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Without an infant the section is hidden and save skips the infant steps.
                isinfant = false;
                infant_layout.setVisibility(View.GONE);
            }

            // Selects the nationality by country name; autonationality keeps that name.
            if (passenger.value.info.nationality != null) {
                String nationality = passenger.value.info.nationality;
                autonationality = databaseHelper.getSpinnerCountryName(nationality);
                for (int l = 0; l < nationalitylist.size(); l++) {
                    if (autonationality.equals(nationalitylist.get(l).getSpinnervalue())) {
                        nationalitySpinner.setSelection(l);
                    }
                }
            }

            // Residence is matched only when the table returns a non-empty name.
            if (passenger.value.info.residentCountry != null) {
                String residencecountry = passenger.value.info.residentCountry;
                String residence = databaseHelper.getSpinnerCountryName(residencecountry);
                if (!TextUtils.isEmpty(residence)) {
                    for (int l = 0; l < countrylist.size(); l++) {
                        if (residence.equals(countrylist.get(l).getSpinnervalue())) {
                            residenceSpinner.setSelection(l);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the adult document fields from the booking, but only when the passenger has documents
     * and the first one's first name, last name and title equal the passenger's, case ignored.
     * Each document is written in turn, so the last one ends up in the form.
     */
    private void traveldocdata(int position) {
        passenger = passengersnameslist.get(position);
        if (passenger.value.travelDocuments != null && passenger.value.travelDocuments.size() > 0 && passenger.value.name.first.equalsIgnoreCase(passenger.value.travelDocuments.get(0).name.first) && passenger.value.name.last.equalsIgnoreCase(passenger.value.travelDocuments.get(0).name.last) && passenger.value.name.title.equalsIgnoreCase(passenger.value.travelDocuments.get(0).name.title)) {
            for (int i = 0; i < passenger.value.travelDocuments.size(); i++) {
                // Empty issue dates and "9999-12-31T00:00:00Z" are not shown.
                if (!TextUtils.isEmpty(passenger.value.travelDocuments.get(i).issuedDate) && !passenger.value.travelDocuments.get(i).issuedDate.equalsIgnoreCase("9999-12-31T00:00:00Z")) {
                    String issuedate = Utils.setdate(passenger.value.travelDocuments.get(i).issuedDate.split("T")[0]);
                    issueDateEdtTxt.setText(issuedate);
                }
                String expdate = Utils.setdate(passenger.value.travelDocuments.get(i).expirationDate.split("T")[0]);
                issueExpEdtTxt.setText(expdate);
                passprtNoEdtTxt.setText(passenger.value.travelDocuments.get(i).number);

                try {
                    if (passenger.value.travelDocuments.get(i).documentTypeCode != null) {
                        String doctype = passenger.value.travelDocuments.get(i).documentTypeCode;
                        if (doctype.equals("PASS")) {
                            docc = "Passport";
                        } else if (doctype.equals("I")) {
                            docc = "GCC ID";
                        }
                        // Selects the document type by label in doctypelist1, which fires the
                        // document-type listener.
                        for (int l = 0; l < doctypelist1.size(); l++) {
                            if (docc.equals(doctypelist1.get(l).getSpinnervalue())) {
                                documentTypeSpinner.setSelection(l);
                            }
                        }
                    }
                    if (passenger.value.travelDocuments.get(i).issuedByCode != null) {
                        String docissue = passenger.value.travelDocuments.get(i).issuedByCode;
                        String docissuecode = databaseHelper.getSpinnerCountryName(docissue);
                        for (int m = 0; m < docissuelist.size(); m++) {
                            if (docissuecode.equals(docissuelist.get(m).getSpinnervalue())) {
                                documentIssueSpinner.setSelection(m);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Prefill for a logged-in user with the box ticked. When the profile name matches the
     * passenger, the booking's own documents come first, then the saved document row; with
     * neither, the box is unticked. Any other passenger, or no stored profile, gets the booking
     * prefill. It does nothing when the box is unticked or the user is logged out.
     */
    private void loadlogindata(int position) {
        try {
            passenger = passengersnameslist.get(position);
            if (get_travel_docs.isChecked()) {
                if (loginstatus) {
                    Cursor cr = databaseHelper.getUserdetails();
                    if (cr.getCount() > 0) {
                        int columnIndex = cr.getColumnIndex("usertitle");
                        String title = cr.getString(columnIndex);
                        int columnIndex1 = cr.getColumnIndex("userfname");
                        String fname = cr.getString(columnIndex1);
                        int columnIndex2 = cr.getColumnIndex("userlname");
                        String lname = cr.getString(columnIndex2);
                        int columnIndex3 = cr.getColumnIndex("usernation");
                        autonationality = cr.getString(columnIndex3);
                        int columnIndex4 = cr.getColumnIndex("userdob");
                        String dob = cr.getString(columnIndex4);
                        int columnIndex5 = cr.getColumnIndex("usergender");
                        String param = cr.getString(columnIndex5);
                        if (passenger != null) {
                            // Match on first and last name only, case ignored.
                            if (passenger.value.name.first.equalsIgnoreCase(fname) && passenger.value.name.last.equalsIgnoreCase(lname)) {
                                Cursor csr = databaseHelper.getTraveldocDetails();
                                // The booking's own documents take priority over the saved ones.
                                if (passenger.value.travelDocuments.size() > 0) {
                                    callautofill(position);
                                    //prefill the form
                                    traveldocdata(position);// and travel docs of selected passenger
                                } else if (csr.getCount() > 0) {
                                    // No booking documents but saved ones: the booking fills names
                                    // and titles, then the saved row fills the document fields.
                                    callautofill(position);
                                    String passport = csr.getString(csr.getColumnIndex("passport"));
                                    String issue = csr.getString(csr.getColumnIndex("issue"));
                                    String expiry = csr.getString(csr.getColumnIndex("expiry"));
                                    String doccoun = csr.getString(csr.getColumnIndex("doccoun"));
                                    String doctypee = csr.getString(csr.getColumnIndex("doctypee"));
                                    String birthcoun = csr.getString(csr.getColumnIndex("birthcoun"));

                                    //residencespinner
                                    if (birthcoun != null) {
                                        String resindencce = databaseHelper.getSpinnerCountryName(birthcoun);
                                        if (resindencce != null) {
                                            for (int l = 0; l < countrylist.size(); l++) {
                                                if (resindencce.equals(countrylist.get(l).getSpinnervalue())) {
                                                    residenceSpinner.setSelection(l);
                                                }
                                            }
                                        }
                                    }

                                    if (!TextUtils.isEmpty(issue) && !issue.equalsIgnoreCase("9999-12-31T00:00:00Z")) {
                                        String issuedate = Utils.setdate(issue.split("T")[0]);
                                        issueDateEdtTxt.setText(issuedate);
                                    }
                                    String expirydte = Utils.setdate(expiry.split("T")[0]);
                                    issueExpEdtTxt.setText(expirydte);

                                    passprtNoEdtTxt.setText(passport);

                                    try {
                                        if (doctypee != null) {
                                            if (doctypee.equals("PASS")) {
                                                docc = "Passport";
                                            } else if (doctypee.equals("I")) {
                                                docc = "GCC ID";
                                            }
                                            for (int l = 0; l < doctypelist1.size(); l++) {
                                                if (docc.equals(doctypelist1.get(l).getSpinnervalue())) {
                                                    documentTypeSpinner.setSelection(l);
                                                }
                                            }
                                        }
                                        if (doccoun != null) {
                                            String travelDocIssue = databaseHelper.getSpinnerCountryName(doccoun);
                                            for (int m = 0; m < docissuelist.size(); m++) {
                                                if (travelDocIssue.equals(docissuelist.get(m).getSpinnervalue())) {
                                                    documentIssueSpinner.setSelection(m);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Unticking fires the checkbox listener first, which clears
                                    // the document fields; the booking prefill then writes into
                                    // the emptied fields.
                                    get_travel_docs.setChecked(false);
                                    callautofill(position);
                                    traveldocdata(position);

                                }
                            } else {
                                // The box stays ticked for a passenger who is not the user; the
                                // booking data alone fills the form.
                                callautofill(position);
                                traveldocdata(position);
                            }
                        }
                    } else {
                        // No stored profile: untick, then use the booking data alone.
                        get_travel_docs.setChecked(false);
                        callautofill(position);
                        traveldocdata(position);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the expiry is strictly after the journey date. jrnydte is parsed as yyyy-MM-dd;
     * expdte is first converted from dd-MMM-yyyy by Utils and then parsed the same way. If
     * anything throws, the value left in isAllow by the previous comparison is returned, true at
     * first.
     */
    private boolean compareDates(String jrnydte, String expdte) {
        {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            Date exdate, journeydate = null;
            try {
                expdte = Utils.parseDateToddMMyyyy(expdte, "dd-MMM-yyyy");
                // The local names are swapped: exdate holds the journey date and journeydate holds
                // the expiry.
                exdate = dateFormat.parse(jrnydte);
                journeydate = dateFormat.parse(expdte);
                isAllow = journeydate.after(exdate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isAllow;
        }
    }

    /**
     * Asks which documents are eligible for the segment whose key SingeltonClass holds; the
     * listener turns the answer into document-type entries.
     */
    private void EligibletravelDocs() {
        String url = null;
        // The segment key query is added only when SingeltonClass holds a key; otherwise the URL
        // stays null.
        if (SingeltonClass.Instance().getSegmentKey() != null) {
            url = CONSTATNTS.ELIGIBLETRAVEL_DOCS + "?segmentKey=" + SingeltonClass.Instance().getSegmentKey();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", getActivity(), listener, "passengerfragment", "eligibledocs");
    }

    /**
     * One requirements request per journey, each tagged traveldocsreqs. Every answer appends its
     * types to doctypelist, and loadpassengerform drops the duplicates. An exception stops the
     * loop for the journeys still left.
     */
    private void travelDocsReq() {
        try {
            if (journeysList != null) {
                for (Journeys journeys : journeysList) {
                    String url = CONSTATNTS.TRAVEL_DOCS_REQ + "?journeyKey=" + journeys.journeyKey;
                    APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", getActivity(), listener, "passengerfragment", "traveldocsreqs");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads complete booking details after a commit so the list and the passengers field reflect
     * what was saved.
     */
    private void callAPIForBookingDetails() {
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", getActivity(), listener, "TripDetailsScreen", "bookingDetails");
    }

    /**
     * True when the given yyyy-MM-dd date, taken at midnight, is after now, so today's date gives
     * false. On a parse failure the previous isAllow value is returned.
     */
    private boolean comparedateinfant(String infantdate) {
        {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            Date exdate, journeydate = null;
            try {
                exdate = dateFormat.parse(infantdate);
                journeydate = new Date();
                isAllow = exdate.after(journeydate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isAllow;
        }
    }

    /**
     * Touch and the D-pad centre key on the three country spinners open CountrySelActivity.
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
     * Opens CountrySelActivity for nationality with type extra 2, residence with 4, or issue
     * country with 5, each with its request code. One second later all three spinners' drop-downs
     * are closed, because the same touch also opened them.
     */
    private void gotoCountrySel(int type) {
        // The Handler binds to the calling thread's looper, the UI thread for these input events,
        // so the delayed close runs there.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSpinnerDropDown(nationalitySpinner);
                hideSpinnerDropDown(residenceSpinner);
                hideSpinnerDropDown(documentIssueSpinner);
            }
        }, 1000);

        if (type == 1) {
            Intent intent = new Intent(getActivity(), CountrySelActivity.class);
            intent.putExtra("type", 2);
            startActivityForResult(intent, SELECT_NATIONALITY);
        } else if (type == 2) {
            Intent intent = new Intent(getActivity(), CountrySelActivity.class);
            intent.putExtra("type", 4);
            startActivityForResult(intent, SELECT_RES_COUNTRY);
        } else if (type == 3) {
            Intent intent = new Intent(getActivity(), CountrySelActivity.class);
            intent.putExtra("type", 5);
            startActivityForResult(intent, SELECT_ISSUE_COUNTRY);
        }
    }

    /**
     * Takes the country chosen in CountrySelActivity. Only a non-null data intent is required;
     * resultCode is not checked. "cname" goes into the code field the post sends, and
     * "countryfull" is compared exactly with the spinner rows to select one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SELECT_NATIONALITY && data != null) {
            // cname is stored directly as the nationality value the adult post sends.
            nationalityvalue = data.getStringExtra("cname");
            String ccode = data.getStringExtra("ccode");
            String countryfull = data.getStringExtra("countryfull");

            for (int i = 0; i < nationalitylist.size(); i++) {
                if (nationalitylist.get(i).getSpinnervalue().equals(countryfull)) {
                    nationalitySpinner.setSelection(i);
                }
            }
        } else if (requestCode == SELECT_RES_COUNTRY && data != null) {
            resindece = data.getStringExtra("cname");
            String countryfull = data.getStringExtra("countryfull");

            for (int i = 0; i < countrylist.size(); i++) {
                if (countrylist.get(i).getSpinnervalue().equals(countryfull)) {
                    residenceSpinner.setSelection(i);
                }
            }

        } else if (requestCode == SELECT_ISSUE_COUNTRY && data != null) {
            documentissueval = data.getStringExtra("cname");
            String countryfull = data.getStringExtra("countryfull");

            for (int i = 0; i < docissuelist.size(); i++) {
                if (docissuelist.get(i).getSpinnervalue().equals(countryfull)) {
                    documentIssueSpinner.setSelection(i);
                }
            }
        }
        Utils.e("TAG", "onActivityResult:nationalityvalue---> " + nationalityvalue);
        Utils.e("TAG", "onActivityResult:resindece---> " + resindece);
        Utils.e("TAG", "onActivityResult:documentissueval---> " + documentissueval);

    }


    /**
     * Closes a spinner's open drop-down by calling Spinner's declared onDetachedFromWindow through
     * reflection; any failure is logged and the drop-down stays.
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
     * Makes the document reader ready and opens the scanner. When it is not ready: show a dialog,
     * prepare the database with progress, initialize with the license bytes, set scenario and date
     * format, then scan. A failed preparation or initialization closes the dialog and opens no
     * scanner. Each scan start clears the document fields.
     */
    private void initializeReader() {
        try {
            if (!DocumentReader.Instance().isReady()) {

                // Must come before prepareDatabase, since its progress callbacks write into the
                // dialog's text view.
                showDialog("Preparing database");
                DocumentReader.Instance().prepareDatabase(activity, "Full_id_passport", new IDocumentReaderPrepareCompletion() {
                    @Override
                    public void onPrepareProgressChanged(int progress) {
                        textView.setText("Downloading database: " + progress + "%");
                    }

                    @Override
                    public void onPrepareCompleted(boolean result, DocumentReaderException error) {
                        if (result) {
                            textView.setText("Initializing");
                            DocReaderConfig config = new DocReaderConfig(getLicense(activity));
                            config.setLicenseUpdate(true);
                            DocumentReader.Instance().initializeReader(activity, config, (success, e) -> {
                                // The dialog closes before success is checked, so it is gone in
                                // both outcomes.
                                dismissDialogView();
                                if (success) {
                                    ArrayList<String> listFunc = new ArrayList<String>();
                                    listFunc.add("FullProcess");
                                    // FullProcess is set as the scenario before the scanner opens.
                                    DocumentReader.Instance().processParams().scenario = listFunc.get(0);
                                    // Scanned dates come back as MM/dd/yy, the pattern
                                    // displayResults parses them with.
                                    DocumentReader.Instance().processParams().dateFormat = "MM/dd/yy";

                                    try {
                                        // clearTextFields runs right after the scanner opens,
                                        // before any result arrives, so displayResults writes into
                                        // an emptied document section.
                                        DocumentReader.Instance().showScanner(activity, completion);
                                        clearTextFields();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            dismissDialogView();
                        }
                    }
                });
            } else {
                try {
                    // Already prepared: open the scanner at once, again followed by clearing the
                    // document fields.
                    DocumentReader.Instance().showScanner(activity, completion);
                    clearTextFields();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        } catch (Exception ex) {
            dismissDialogView();
            ex.printStackTrace();
        }
    }

    /**
     * Reads the raw license resource into one array sized by available() with a single read, for
     * DocReaderConfig; returns null on any exception.
     */
    public byte[] getLicense(Activity activity) {
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.regula);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            return buffer;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Retitles the reader dialog, or shows a new one with that title if none exists.
     */
    protected void setTitleDialog(String msg) {
        try {
            if (loadingDialog != null) {
                loadingDialog.setTitle(msg);
            } else {
                showDialog(msg);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Closes the reader dialog if one was shown; the reference is kept.
     */
    public void dismissDialogView() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the reader dialog from simple_dialog, keeps its text view for progress updates and
     * shows it so that it cannot be cancelled.
     */
    protected void showDialog(String title) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            dialogView = getLayoutInflater().inflate(R.layout.simple_dialog, null);
            textView = (TextView) dialogView.findViewById(R.id.scanDocText);
            textView.setText(title);
            builder.setView(dialogView);
            builder.setCancelable(false);
            loadingDialog = builder.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies scanned fields into the adult form. The flag set first stops the document-type
     * listener from overwriting the scan with booking data. Values are read by numeric field type;
     * three-letter country codes become names through the table and select spinner rows; dates
     * parsed as MM/dd/yy are used only when they fit against today.
     */
    private void displayResults(DocumentReaderResults results) {
        if (results != null) {
            try {
                scanPassportBtnTap = true;
                // Nationality comes from field type 26 when it is present.
                if ((results.getTextFieldValueByType(26) != null) && !(results.getTextFieldValueByType(26).isEmpty())) {
                    String code = results.getTextFieldValueByType(26);
                    String nationality = databaseHelper.getSpinnerCountryNameBy3Code(code);
                    for (int l = 0; l < nationalitylist.size(); l++) {
                        if (nationality != null) {
                            if (nationality.equals(nationalitylist.get(l).getSpinnervalue())) {
                                nationalitySpinner.setSelection(l);
                            }
                        }
                    }
                } else {
                    // Field type 0 equal to "P", case ignored, counts as a passport; any other
                    // value, including an empty one, counts as a GCC ID, whose nationality then
                    // comes from field type 11.
                    String docType = "";
                    if ((results.getTextFieldValueByType(0) != null) && !(results.getTextFieldValueByType(0).isEmpty())
                            && results.getTextFieldValueByType(0).equalsIgnoreCase("P")) {
                        docType = "Passport";
                    } else {
                        docType = "GCC ID";
                    }

                    if (docType.equalsIgnoreCase("GCC ID")) {
                        if ((results.getTextFieldValueByType(11) != null) && !(results.getTextFieldValueByType(11).isEmpty())) {
                            String code = results.getTextFieldValueByType(11);
                            String nationality = databaseHelper.getSpinnerCountryNameBy3Code(code);
                            for (int l = 0; l < nationalitylist.size(); l++) {
                                if (nationality != null) {
                                    if (nationality.equals(nationalitylist.get(l).getSpinnervalue())) {
                                        nationalitySpinner.setSelection(l);
                                    }
                                }
                            }
                        }
                    }
                }

                // Issue country from field type 1, matched by name in the issue list.
                if ((results.getTextFieldValueByType(1) != null) && !(results.getTextFieldValueByType(1).isEmpty())) {
                    String code = results.getTextFieldValueByType(1);
                    String country = databaseHelper.getSpinnerCountryNameBy3Code(code);
                    for (int m = 0; m < docissuelist.size(); m++) {
                        if (country != null) {
                            if (country.equals(docissuelist.get(m).getSpinnervalue())) {
                                documentIssueSpinner.setSelection(m);
                            }
                        }
                    }
                }

                // SimpleDateFormat places a two-digit year in the span from 80 years before to 20
                // years after now.
                if ((results.getTextFieldValueByType(3) != null) && !(results.getTextFieldValueByType(3).isEmpty())) {
                    String expdate = results.getTextFieldValueByType(3);
                    DateFormat inputFormat = new SimpleDateFormat("MM/dd/yy");
                    Date expDateFormat = new Date();
                    Date date;
                    date = inputFormat.parse(expdate);
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
                    String journey_date = outputFormat.format(expDateFormat);
                    // An expiry after now fills the field; otherwise the field is left alone and
                    // compareDates decides whether the expiry toast appears.
                    if (date != null && date.after(expDateFormat)) {
                        String pssprtexpirery = Utils.parseDateForPassport(expdate);
                        issueExpEdtTxt.setText(pssprtexpirery);
                    } else if (!compareDates(journey_date, Utils.parseDateForPassport(expdate))) {
                        Toast.makeText(getActivity(), getString(R.string.addtravel_exp), Toast.LENGTH_SHORT).show();
                    }
                }

                if ((results.getTextFieldValueByType(4) != null) && !(results.getTextFieldValueByType(4).isEmpty())) {
                    String issuedate = results.getTextFieldValueByType(4);
                    DateFormat inputFormat = new SimpleDateFormat("MM/dd/yy");
                    Date issueDateFormat = new Date();
                    Date date;
                    date = inputFormat.parse(issuedate);
                    // The issue date is used only when it lies before now.
                    if (date != null && date.before(issueDateFormat)) {
                        String pssprtissuedate = Utils.parseDateForPassport(issuedate);
                        issueDateEdtTxt.setText(pssprtissuedate);
                    }
                }

                if ((results.getTextFieldValueByType(5) != null) && !(results.getTextFieldValueByType(5).isEmpty())) {
                    String dob = results.getTextFieldValueByType(5);
                    DateFormat inputFormat = new SimpleDateFormat("MM/dd/yy");
                    Date dateOfBirth = new Date();
                    Date date;
                    date = inputFormat.parse(dob);
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
                    String journey_date = outputFormat.format(dateOfBirth);

                    // The birth date is used only when it lies before now.
                    if (date.before(dateOfBirth)) {
                        String formatDate = Utils.parseDateForPassport(dob);
                        datebirth.setText(formatDate);
                    }
                }

                // Same passport rule as above, worked out again to select the document-type row.
                String docType = "Passport";
                if (results.getTextFieldValueByType(0) == null || results.getTextFieldValueByType(0).isEmpty()
                        || !results.getTextFieldValueByType(0).equalsIgnoreCase("P")) {
                    docType = "GCC ID";
                }
                // Selecting the row fires the document-type listener, which sees the scan flag,
                // skips the booking refill and clears the flag.
                for (int l = 0; l < doctypelist1.size(); l++) {
                    if (docType.equals(doctypelist1.get(l).getSpinnervalue())) {
                        documentTypeSpinner.setSelection(l);
                    }
                }

                // Number from field type 2 with the passport hint; for a GCC ID without it, field
                // type 7 is used with the ID hint.
                if ((results.getTextFieldValueByType(2) != null) && !(results.getTextFieldValueByType(2).isEmpty())) {
                    passprtNoEdtTxt.setText(results.getTextFieldValueByType(2));
                    passprtNoEdtTxt.setHint(getString(R.string.hint_passport));
                } else {
                    if (docType.equalsIgnoreCase("GCC ID")) {
                        passprtNoEdtTxt.setText(results.getTextFieldValueByType(7));
                        passprtNoEdtTxt.setHint(getString(R.string.hint_gcid));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
