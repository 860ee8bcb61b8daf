/*
 * Shows, adds and edits the signed-in user's travel documents, which are either a passport
 * ("PASS") or a GCC ID ("I"). onCreate builds the spinner lists from the local database and then
 * requests the user details; the "UserDetails" response rewrites the local travel-document table
 * and decides whether the document list or the entry form is shown, using the count of documents
 * and whether the "pagename" extra is "editdoc". Spinner listeners, country-picker results and
 * document scans write shared fields such as documenttype, resindece and documentissueval.
 * validatedata copies the form text into more fields, and callAddTraveldoc or editTravelDocs then
 * read all of them to build the request. One APIClientListener receives every network response and
 * dispatches on the tag string passed with each request.
 */
package com.gardania.jazeeraairways.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderPrepareCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.params.DocReaderConfig;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.gardania.jazeeraairways.Adapters.CountryAdapter;
import com.gardania.jazeeraairways.Adapters.ShowTraveldocsAdapter;
import com.gardania.jazeeraairways.Models.CountrySpinnerModel;
import com.gardania.jazeeraairways.Models.EditProfileBO;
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
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the form state in instance fields, so the request builders send whatever the last
 * listener, scan or country pick stored rather than re-reading every widget.
 */
public class AddTravelDocumentsActivity extends BaseActivity {
    private Button cancel_button, save_passenger;
    private MyDatabaseHelper databaseHelper;
    private Spinner residenceSpinner, documentTypeSpinner, documentIssueSpinner;
    private EditText passprtNoEdtTxt, issueDateEdtTxt, issueExpEdtTxt;
    /**
     * Backs residenceSpinner: index 0 is the place-of-birth prompt, index 1 is the entry
     * containing "Kuwait", and the other countries follow in case-insensitive order.
     */
    private final ArrayList<CountrySpinnerModel> countrylist = new ArrayList<>();
    /**
     * De-duplicated document-type list that backs documentTypeSpinner; the "UserDetails" handler
     * removes from it a type the user already holds, and the spinner shares this same list
     * instance.
     */
    private ArrayList<CountrySpinnerModel> doctypelist1;
    /**
     * Backs documentIssueSpinner with the same layout as countrylist: the issue-country prompt,
     * then the "Kuwait" entry, then the sorted rest.
     */
    private final ArrayList<CountrySpinnerModel> docissuelist = new ArrayList<>();
    /**
     * Raw document-type list, which gets the pair "Passport"/"GCC ID" once per database row and so
     * can hold duplicates; only doctypelist1 reaches a spinner.
     */
    private final ArrayList<CountrySpinnerModel> doctypelist = new ArrayList<>();
    /**
     * documenttype holds "PASS", "I" or null. resindece and documentissueval hold country codes
     * from the database lookup or from the picker's "cname" extra. issueDate and expDate first
     * hold the previous field text that the date callbacks compare against, and validatedata later
     * overwrites them with the trimmed values that are sent.
     */
    private String genderval, resindece, titleval, documenttype, documentissueval, passportNo, issueDate, expDate, nationalityval, dateofbirth, firstname, lastname, docc,traveldocKey,countryChange;
    /**
     * Result of the most recent successful compareDates; when a comparison throws, the previous
     * value is returned, and it starts as true.
     */
    private boolean isAllow = true;
     /**
      * Request codes passed to startActivityForResult by gotoCountrySel and checked in
      * onActivityResult.
      */
     int SELECT_NATIONALITY = 201;
     int SELECT_RES_COUNTRY = 202;
     int SELECT_ISSUE_COUNTRY = 203;
    private APIClientListener listener;
    private LinearLayout save_layout, adult_layout,scanDocLayout;
    private Button scan_passport;
    private RelativeLayout addlayout;
    private LinearLayout showdetails;
    private List<EditProfileBO.TravelDocuments> travelDocumentslist;
    private ShowTraveldocsAdapter showTraveldocsAdapter;
    private RecyclerView showcard_recycler;
     int SELECT_SCAN = 204;
    /**
     * Document type code from the "doctype" extra; setTravelData loads the document whose
     * documentTypeCode equals it exactly.
     */
    private String intentDoc;
    private TextView toolbar_text;
    private EditProfileBO editProfileBO;
    private AlertDialog loadingDialog;
    private ImageView back_click;
    /**
     * Read from the "pagename" extra; "editdoc" (any case) switches the screen to editing one
     * existing document.
     */
    private String pageName;
    /**
     * Number loaded by setTravelData; the passport text watcher enables Update only once the field
     * differs from it.
     */
    private String passportNum;
    /**
     * Progress text view and its layout, created by showDialog and updated by the reader
     * preparation callbacks.
     */
    TextView textView;
    View dialogView;

    private static final int PERMISSIONS_REQUEST_CAMERA = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_travel_documents);

        init();

        passprtNoEdtTxt.setTypeface(AppController.regularFont);
        issueDateEdtTxt.setTypeface(AppController.regularFont);
        issueExpEdtTxt.setTypeface(AppController.regularFont);
        toolbar_text.setTypeface(AppController.regularFont);
        // Drops a leading space through Utils.ignoreFirstWhiteSpace and caps the document number
        // at 15 characters.
        passprtNoEdtTxt.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(15)});
        databaseHelper = new MyDatabaseHelper(this);
        loadData();
        // Both the add button and the Save bar stay hidden until the user-details response decides
        // which panel applies.
        addlayout.setVisibility(View.GONE);
        save_layout.setVisibility(View.GONE);
        // One callback serves every request on this screen; both methods dismiss the loading
        // dialog first and then branch on the tag given to getPostAPIJSONObjectResp.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String Response, String tag) {
                dismissDialog();
                // After a successful add, the details are fetched again, so the list, the local
                // table and the type spinner are rebuilt from the server's copy.
                if (tag.equalsIgnoreCase("addtravelapi")) {
                    callGetUserDetails();
                    Toast.makeText(getApplicationContext(), getString(R.string.saved), Toast.LENGTH_SHORT).show();
                } else if ("UserDetails".equalsIgnoreCase(tag)) {
                    // The parsed profile replaces travelDocumentslist outright; the list assigned
                    // on the line after is discarded at once.
                    editProfileBO = new Gson().fromJson(Response, EditProfileBO.class);
                    travelDocumentslist = new ArrayList<>();
                    travelDocumentslist = editProfileBO.data.userPerson.travelDocumentslist;
                    // The local travel-document table is emptied and refilled from the server
                    // list, so it mirrors the server; a null list leaves the table untouched.
                    if (travelDocumentslist != null) {
                        databaseHelper.deleteTraveldocs();
                        for (int i = 0; i < travelDocumentslist.size(); i++) {
                            databaseHelper.inserttraveldocs(travelDocumentslist.get(i).birthCountry,travelDocumentslist.get(i).issuedByCode,travelDocumentslist.get(i).documentTypeCode,travelDocumentslist.get(i).issuedDate,travelDocumentslist.get(i).expirationDate,travelDocumentslist.get(i).number
                                    );
                        }
                    }
                    if (travelDocumentslist != null && travelDocumentslist.size() > 0) {
                        // In edit mode the form is filled first from the document that matches
                        // intentDoc, and the panel logic below then shows that form.
                        if(pageName.equalsIgnoreCase("editdoc"))
                        {
                            setTravelData();
                        }
                        for (int i = 0; i < travelDocumentslist.size(); i++)
                        {
                            // With exactly one document outside edit mode, its type is removed
                            // from doctypelist1, so the spinner offers only the other type. For
                            // example, an existing "PASS" leaves [prompt, "GCC ID"]. The add
                            // button is shown because one type can still be added.
                            if (travelDocumentslist.size() == 1) {
                                if(!pageName.equalsIgnoreCase("editdoc"))
                                {
                                if (travelDocumentslist.get(i).documentTypeCode.equalsIgnoreCase("PASS"))
                                {
                                    if (travelDocumentslist.get(i).documentTypeCode != null && travelDocumentslist.get(i).documentTypeCode.equalsIgnoreCase("PASS")) {
                                        if (doctypelist1 != null && doctypelist1.size() > 0) {
                                            for (int j = 0; j < doctypelist1.size(); j++) {
                                                if ("Passport".equals(doctypelist1.get(j).getSpinnervalue())) {
                                                    doctypelist1.remove(j);
                                                }
                                            }
                                        }
                                    }
                                } else if (travelDocumentslist.get(i).documentTypeCode.equalsIgnoreCase("I"))
                                {
                                    if (travelDocumentslist.get(i).documentTypeCode != null && travelDocumentslist.get(i).documentTypeCode.equalsIgnoreCase("I")) {
                                        if (doctypelist1 != null && doctypelist1.size() > 0) {
                                            for (int j = 0; j < doctypelist1.size(); j++) {
                                                if ("GCC ID".equals(doctypelist1.get(j).getSpinnervalue())) {
                                                    doctypelist1.remove(j);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                                // One document: the list and the add button are shown and the form
                                // is hidden, unless in edit mode, where the form and Save bar are
                                // shown instead.
                                addlayout.setVisibility(View.VISIBLE);
                                showdetails.setVisibility(View.VISIBLE);
                                adult_layout.setVisibility(View.GONE);
                                save_layout.setVisibility(View.GONE);
                                if(pageName.equalsIgnoreCase("editdoc"))
                                {
                                    adult_layout.setVisibility(View.VISIBLE);
                                    save_layout.setVisibility(View.VISIBLE);
                                    addlayout.setVisibility(View.GONE);
                                    showdetails.setVisibility(View.GONE);
                                }
                            } else if (travelDocumentslist.size() > 1) {
                                addlayout.setVisibility(View.GONE);
                                showdetails.setVisibility(View.VISIBLE);
                                adult_layout.setVisibility(View.GONE);
                                save_layout.setVisibility(View.GONE);
                                if(pageName.equalsIgnoreCase("editdoc"))
                                {
                                    adult_layout.setVisibility(View.VISIBLE);
                                    save_layout.setVisibility(View.VISIBLE);
                                    addlayout.setVisibility(View.GONE);
                                    showdetails.setVisibility(View.GONE);
                                }
                            }
                        }

                        // A new adapter is built over the fresh list on every user-details
                        // response.
                        showTraveldocsAdapter = new ShowTraveldocsAdapter(AddTravelDocumentsActivity.this, travelDocumentslist);
                        showcard_recycler.setHasFixedSize(true);
                        showcard_recycler.setLayoutManager(new LinearLayoutManager(AddTravelDocumentsActivity.this));
                        showcard_recycler.setAdapter(showTraveldocsAdapter);
                    } else {
                        adult_layout.setVisibility(View.VISIBLE);
                        save_layout.setVisibility(View.VISIBLE);
                        showdetails.setVisibility(View.GONE);
                        addlayout.setVisibility(View.GONE);
                    }


                } else if ("edittravelapi".equalsIgnoreCase(tag)) {
                    finish();
                    Toast.makeText(getApplicationContext(), getString(R.string.updated), Toast.LENGTH_SHORT).show();
                } else if(tag.equalsIgnoreCase("postsiteCore")) {


                } else if(tag.equalsIgnoreCase("siteCoreClearCart")) {

                }
            }

            @Override
            public void onError(String ErrorMsg, String tag) {
                dismissDialog();
                // Errors from the two event posts are ignored. Other errors are surfaced only when
                // they differ from the generic network and error strings: an error dialog, a
                // custom popup, then a clear-cart event.
                if(tag.equalsIgnoreCase("postsiteCore")) {

                } else  if(tag.equalsIgnoreCase("siteCoreClearCart")) {

                } else 	if (!ErrorMsg.equalsIgnoreCase(getString(R.string.network_error)) && !ErrorMsg.equalsIgnoreCase(getString(R.string.error_msg))) {
                    showErrorDialog(AddTravelDocumentsActivity.this, ErrorMsg);
                    customPopup("Add Travel Documents","Show Travel Documents",ErrorMsg );
                    siteCoreClearCart("Add Travel Documents");
                }
            }
        };

         // The extras are read after the listener is built but before callGetUserDetails, whose
         // response handler needs pageName.
         intentDoc = getIntent().getStringExtra("doctype");
        pageName = getIntent().getStringExtra("pagename");
        // Edit mode retitles the toolbar; the scan button is hidden in that mode.
        if (pageName != null && pageName.equalsIgnoreCase("editdoc")) {
            toolbar_text.setText(getString(R.string.editravell));
                    if (intentDoc.equalsIgnoreCase("I")) {
                scan_passport.setVisibility(View.GONE);
            } else {
                scan_passport.setVisibility(View.GONE);
            }
        }

        // This fetch drives the first choice between the list and the form.
        callGetUserDetails();

        try {
            // Runs for every text change, including the setText done by setTravelData. That path
            // sets passportNum first, so the loaded value compares equal and Update stays
            // disabled. Outside edit mode the first test short-circuits, so passportNum is never
            // read.
            passprtNoEdtTxt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String passportVal = passprtNoEdtTxt.getText().toString().trim();
                    if (pageName.equalsIgnoreCase("editdoc") && !passportNum.equalsIgnoreCase(passportVal)) {
                        save_passenger.setEnabled(true);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // validatedata must run first because it copies the form into passportNo, issueDate and
        // expDate, which the request builders send. The click is logged even when validation
        // fails.
        save_passenger.setOnClickListener((View view) -> {
                if (validatedata()) {
                    if (pageName.equalsIgnoreCase("editdoc")) {
                        editTravelDocs();
                    } else {
                        callAddTraveldoc();
                    }

                }
                ctaClick("Save","Travel Documents","Profile Details/Edit Travel Document");
        });

        scan_passport.setOnClickListener((View view) ->
        {
            try {
                // Opens the scanner directly, without the database preparation that
                // initializeReader performs; any exception is only printed.
                DocumentReader.Instance().showScanner(this, completion);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ctaClick("Scan Passport","Travel Documents","Profile Details/Edit Travel Document");
        });

        // Switches from the list to an empty entry form; clearTextfields resets every input to its
        // prompt row or empty text.
        addlayout.setOnClickListener((View view)
                ->
        {
            adult_layout.setVisibility(View.VISIBLE);
            save_layout.setVisibility(View.VISIBLE);
            showdetails.setVisibility(View.GONE);
            addlayout.setVisibility(View.GONE);
            if (travelDocumentslist != null && travelDocumentslist.size() > 0) {
                for (int i = 0; i < travelDocumentslist.size(); i++) {
                    if (!travelDocumentslist.get(i).documentTypeCode.equalsIgnoreCase("PASS")) {
                        scan_passport.setVisibility(View.GONE);
                    } else {
                        scan_passport.setVisibility(View.GONE);
                    }
                }
            }
            ctaClick("Add Travel Document","Travel Documents","Profile Details/Edit Travel Document");
            clearTextfields();
        });

        // Back and Cancel both just finish the activity; onBackPressed is overridden to do the
        // same.
        back_click.setOnClickListener((View view) ->
        {
            onBackPressed();
            ctaClick("Back","Travel Documents","Profile Details/Edit Travel Document");
        });

        cancel_button.setOnClickListener((View view) -> {
            finish();
            ctaClick("Cancel","Travel Documents","Profile Details/Edit Travel Document");
        });
        // Scanning from this layout goes through initializeReader, which prepares and initialises
        // the reader when needed before showing the scanner.
        scanDocLayout.setOnClickListener((View view) -> {
            try {
                initializeReader();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ctaClick("Scan Passport","Travel Documents","Profile Details/Edit Travel Document");
        });

        // Logs the screen view and posts the page-view event once per onCreate.
        screenViewEvent("Travel Documents","Profile Details/Edit Travel Document");
        siteCoreViewEvent("Travel Documents");
    }

    /**
     * Position 0 of every spinner is a prompt row, so after this validatedata rejects the form
     * until real choices are made again.
     */
    public void clearTextfields() {
        passprtNoEdtTxt.setText("");
        issueDateEdtTxt.setText("");
        issueExpEdtTxt.setText("");
        residenceSpinner.setSelection(0);
        documentIssueSpinner.setSelection(0);
        documentTypeSpinner.setSelection(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Must run after setContentView, since every findViewById here depends on the inflated layout;
     * it also attaches the country-picker touch and key listeners.
     */
    private void init() {
        residenceSpinner = findViewById(R.id.residencespinner);
        documentTypeSpinner = findViewById(R.id.documenttypespinner);
        documentIssueSpinner = findViewById(R.id.documentissuespinner);
        passprtNoEdtTxt = findViewById(R.id.passprt_no);
        issueDateEdtTxt = findViewById(R.id.issueDoc);
        issueExpEdtTxt = findViewById(R.id.issueExp);
        cancel_button =  findViewById(R.id.cancel_button);
        save_passenger = findViewById(R.id.save_passenger);
        scan_passport = findViewById(R.id.scan_passport);
        toolbar_text = findViewById(R.id.toolbar_text);
        back_click = findViewById(R.id.back_click);
        addlayout = findViewById(R.id.addlayout);
        showdetails = findViewById(R.id.showdetails);
        save_layout = findViewById(R.id.save_layout);
        adult_layout = findViewById(R.id.adult_layout);
        scanDocLayout = findViewById(R.id.scanDocLayout);
        showcard_recycler = findViewById(R.id.showcard_recycler);
        toolbar_text.setText(getString(R.string.addtraveldocument));
        setSpinclicks();
    }

    /**
     * Fills the three spinner lists from the local database and wires the date fields and spinner
     * listeners; it must run after databaseHelper is created and after init has bound the views.
     */
    private void loadData() {
        String residencepaceval = "";
        String docissueval = "";
        String docexpnameval = "";
        String doctypenameval = "";

        // Title, names, nationality, date of birth and gender come from the local user table and
        // are sent with a new document; setTravelData replaces them with the document's own values
        // in edit mode.
        Cursor cursor = databaseHelper.getUserdetails();
        if (cursor.getCount() > 0) {
            titleval = cursor.getString(cursor.getColumnIndex("usertitle"));
                firstname = cursor.getString(cursor.getColumnIndex("userfname"));
                lastname = cursor.getString(cursor.getColumnIndex("userlname"));
                nationalityval = cursor.getString(cursor.getColumnIndex("usernation"));
                dateofbirth = cursor.getString(cursor.getColumnIndex("userdob"));
                genderval = cursor.getString(cursor.getColumnIndex("usergender"));

        }

        Cursor countrycursor1 = databaseHelper.getALLCountriesVals();
        if (countrycursor1.getCount() > 0) {
            if (countrycursor1.moveToFirst()) {
                do {
                    CountrySpinnerModel cdt = new CountrySpinnerModel();
                    String residencepace_spinner = countrycursor1.getString(countrycursor1.getColumnIndex("countryname"));
                    cdt.setSpinnervalue(residencepace_spinner);
                    countrylist.add(cdt);
                } while (countrycursor1.moveToNext());
            }
        }
        // Case-insensitive sort, so a lower-case name doesn't sort after every capitalised one.
        Collections.sort(countrylist, (countryListObj1, countryListObj2) -> countryListObj1.getSpinnervalue().compareToIgnoreCase(countryListObj2.getSpinnervalue()));

            // Moves the first country whose name contains "Kuwait" out of the sorted list; it is
            // put back at index 1, directly under the prompt.
            int i=0;
            while(i < countrylist.size()){
                String filterItem = "Kuwait";
                if (countrylist.get(i).getSpinnervalue().contains(filterItem)) {
                    residencepaceval = countrylist.get(i).getSpinnervalue();
                    countrylist.remove(i);
                    break;
                }
                i =i+1;
            }

            // Inserting at 0 and then at 1 gives [prompt, Kuwait entry, sorted others].
            CountrySpinnerModel cdt3 = new CountrySpinnerModel();
            cdt3.setSpinnervalue(getString(R.string.placeOfBirthKey));
            countrylist.add(0, cdt3);


            CountrySpinnerModel cdt11 = new CountrySpinnerModel();
            cdt11.setSpinnervalue(residencepaceval);
            countrylist.add(1, cdt11);

            CountryAdapter dataAdapter2 = new CountryAdapter(this,R.layout.spinner_rows, countrylist);
            residenceSpinner.setAdapter(dataAdapter2);

        // Each row of the document-type cursor adds the fixed pair "Passport" and "GCC ID",
        // without reading the row, after one prompt row. Three rows give prompt plus six entries,
        // which the loop below reduces to three.
        Cursor cursor11 = databaseHelper.getALLDocTypes();
        if (cursor11.getCount() > 0) {
            CountrySpinnerModel cdt4 = new CountrySpinnerModel();
            cdt4.setSpinnervalue(getString(R.string.documenttype));
            doctypelist.add(cdt4);
            if (cursor11.moveToFirst()) {
                do {
                    CountrySpinnerModel cdt5 = new CountrySpinnerModel();
                    doctypenameval = "Passport";
                    cdt5.setSpinnervalue(doctypenameval);
                    doctypelist.add(cdt5);
                    CountrySpinnerModel cdt6 = new CountrySpinnerModel();
                    doctypenameval = "GCC ID";
                    cdt6.setSpinnervalue(doctypenameval);
                    doctypelist.add(cdt6);
                } while (cursor11.moveToNext());
            }
        }

        // Keeps the first item with each spinner value and preserves order; this list, not
        // doctypelist, backs documentTypeSpinner.
        doctypelist1 = new ArrayList<>();
        for (CountrySpinnerModel item : doctypelist) {
            boolean contains = false;

            for (CountrySpinnerModel item1 : doctypelist1) {
                if (item1.getSpinnervalue().equals(item.getSpinnervalue()) || item1.equals(item)) {
                    contains = true;
                    break;
                }
            }

            if (!contains) {
                doctypelist1.add(item);
            }
        }


        // The issue-country list is built the same way as the residence list, but as a separate
        // list with its own prompt, so the two spinners never share entries.
        Cursor countrycursor2 = databaseHelper.getALLCountriesVals();
        if (countrycursor2.getCount() > 0) {
            if (countrycursor2.moveToFirst()) {
                do {
                    CountrySpinnerModel cdt7 = new CountrySpinnerModel();
                    docexpnameval = countrycursor2.getString(countrycursor2.getColumnIndex("countryname"));
                    cdt7.setSpinnervalue(docexpnameval);
                    docissuelist.add(cdt7);
                } while (countrycursor2.moveToNext());
            }
        }

        Collections.sort(docissuelist, (countryListObj1, countryListObj2) -> countryListObj1.getSpinnervalue().compareToIgnoreCase(countryListObj2.getSpinnervalue()));

        for(int j=0; j< docissuelist.size(); j++  ){
            String sampleText = "Kuwait";
            if(docissuelist.get(j).getSpinnervalue().contains(sampleText)){
                docissueval=docissuelist.get(j).getSpinnervalue();
                docissuelist.remove(j);
                break;
            }
        }

            CountrySpinnerModel cdt13 = new CountrySpinnerModel();
            cdt13.setSpinnervalue(getString(R.string.issueCountryKey));
            docissuelist.add(0,cdt13);

            CountrySpinnerModel cdt14 = new CountrySpinnerModel();
            cdt14.setSpinnervalue(docissueval);
            docissuelist.add(1,cdt14);



        CountryAdapter dataAdapter4 = new CountryAdapter(this,R.layout.spinner_rows, doctypelist1);
        documentTypeSpinner.setAdapter(dataAdapter4);

        CountryAdapter dataAdapter5 = new CountryAdapter(this,R.layout.spinner_rows, docissuelist);
        documentIssueSpinner.setAdapter(dataAdapter5);



        // The picker dialog is asynchronous, so issueDate captures the field text as it was before
        // the pick. The picker's callback compares the new date against that old value to decide
        // whether to enable Update.
        issueDateEdtTxt.setOnClickListener((View v) -> {
            onpenCalender(0, 0, issueDateEdtTxt,"issueDate");
            issueDate =issueDateEdtTxt.getText().toString();
            ctaClick(issueDate,"Travel Documents","Profile Details/Edit Travel Document");
        });

        issueExpEdtTxt.setOnClickListener((View v) -> {
            // choice 1 with "expireDate" sets the minimum to today, and yearBefore 10 sets the
            // maximum ten years ahead.
            onpenCalender(1, 10, issueExpEdtTxt,"expireDate");
            expDate= issueExpEdtTxt.getText().toString();
            ctaClick(expDate,"Travel Documents","Profile Details/Edit Travel Document");
        });

        // Maps the shown text to the code sent to the server: the prompt gives null, "Passport"
        // gives "PASS", and any other text gives "I". The number hint is updated to match.
        documentTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.documenttype))) {
                        documenttype = null;
                    } else {
                        if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals("Passport")) {
                            documenttype = "PASS";
                            passprtNoEdtTxt.setHint(getString(R.string.hint_passport));
                        } else {
                            documenttype = "I";
                            passprtNoEdtTxt.setHint(getString(R.string.hint_gcid));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ctaClick(documenttype,"Travel Documents","Profile Details/Edit Travel Document");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Converts the shown country name to its code through the database; picking the prompt
        // leaves documentissueval unchanged.
        documentIssueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.issueCountryKey))) {
                    documentissueval = databaseHelper.getSpinnerCountryCode(((TextView) view.findViewById(R.id.spinnertext)).getText().toString());
                    ctaClick(documentissueval,"Travel Documents","Profile Details/Edit Travel Document");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same conversion for place of birth into resindece; the exception guard covers a missing
        // row view or a failed lookup.
        residenceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (!((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.placeOfBirthKey))) {
                        resindece = databaseHelper.getSpinnerCountryCode(((TextView) view.findViewById(R.id.spinnertext)).getText().toString());
                        ctaClick(resindece,"Travel Documents","Profile Details/Edit Travel Document");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    // choice: years back for the minimum date (0 = no minimum); yearBefore: years offset for the maximum date
    private void onpenCalender(int choice, int yearBefore, EditText editText, String calType) {
        // The picker opens on today's date; the chosen date is written as dd-MMM-yyyy with English
        // month names, the format that validatedata and compareDates parse back.
        final Calendar c = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(AddTravelDocumentsActivity.this, DatePickerDialog.THEME_HOLO_LIGHT, (DatePicker view, int year, int monthOfYear, int dayOfMonth) -> {
            Calendar cp = Calendar.getInstance();
            cp.set(year, monthOfYear, dayOfMonth);
            String selectedDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(cp.getTime());
            editText.setText(selectedDate);
            // In edit mode any date that differs from the one captured before the pick enables
            // Update; this method never disables it again.
            if (calType.equalsIgnoreCase("issueDate")) {
                if (pageName.equalsIgnoreCase("editdoc") && !selectedDate.equalsIgnoreCase(issueDate)) {
                    save_passenger.setEnabled(true);
                }
            } else if (calType.equalsIgnoreCase("expireDate")) {
                if (pageName.equalsIgnoreCase("editdoc") && !selectedDate.equalsIgnoreCase(expDate)) {
                    save_passenger.setEnabled(true);
                }
            }
        }, c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // choice 0 (the issue-date picker) sets no minimum. For "expireDate" the minimum is today.
        // For other types it is 1 January of the year that is choice years back, so choice 2 gives
        // 1 January two years before the current year.
        if (choice != 0) {

            Calendar minDateCal = Calendar.getInstance();
            if (calType.equalsIgnoreCase("expireDate")) {
                Date today = Calendar.getInstance().getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String DateString = dateFormat.format(today);
                String CurrentDate[] = DateString.split("-");
                String cYear = CurrentDate[0];
                String cMonth = CurrentDate[1];
                String cDay = CurrentDate[2];
                int cYearCheck = Integer.parseInt(cYear);
                int cMonthCheck = Integer.parseInt(cMonth);
                int cDayCheck = Integer.parseInt(cDay);
                minDateCal.set(cYearCheck, cMonthCheck - 1, cDayCheck);

            } else {
                minDateCal.add(Calendar.YEAR, -choice);
                minDateCal.set(Calendar.MONTH, Calendar.JANUARY);
                minDateCal.set(Calendar.DAY_OF_MONTH, 1);
            }
            // Formatting with dd-MM-yyyy and parsing back drops the time of day, so the bound
            // becomes midnight of that day rather than the current moment.
            String formateddate1 = sdf.format(minDateCal.getTime());
            try {
                Date dob = sdf.parse(formateddate1);
                long min = 0;
                if (dob != null)
                    min = dob.getTime();
                datePickerDialog.getDatePicker().setMinDate(min);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        // Other types get today minus yearBefore as the maximum, so the issue date (yearBefore 0)
        // cannot be in the future; "expireDate" gets today plus yearBefore, truncated to midnight
        // below.
        Calendar calendar = Calendar.getInstance();
        if (!calType.equalsIgnoreCase("expireDate")) {
            calendar.add(Calendar.YEAR, -yearBefore);
        } else {
            if (calType.equals("infantdatebirth")) {
                calendar.add(Calendar.YEAR, -yearBefore);
                calendar.add(Calendar.MONTH, 1);
                calendar.set(Calendar.DAY_OF_MONTH, -14);
            } else {
                calendar.add(Calendar.YEAR, yearBefore);
            }
        }
        String formateddate = sdf.format(calendar.getTime());
        try {
            Date mxdate = sdf.parse(formateddate);
            datePickerDialog.getDatePicker().setMaxDate(mxdate.getTime());
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
    }

    private Calendar dateToCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Checks the form in a fixed order, and the first failure shows a toast or field error and
     * returns false. Along the way it copies the trimmed text into passportNo, issueDate and
     * expDate for the request builders. The issue date is optional, while the expiry date must be
     * after the current moment.
     */
    private boolean validatedata() {
        passportNo = passprtNoEdtTxt.getText().toString().trim();
        issueDate = issueDateEdtTxt.getText().toString().trim();
        expDate = issueExpEdtTxt.getText().toString().trim();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        // Refreshes the number hint from the current type; a null type leaves the hint as it is.
        if (documenttype != null) {
            if (documenttype.equals("PASS")) {
                passprtNoEdtTxt.setHint(getString(R.string.hint_passport));
            } else if (documenttype.equals("I")) {
                passprtNoEdtTxt.setHint(getString(R.string.hint_gcid));
            } else {
                passprtNoEdtTxt.setHint(getString(R.string.hint_passport));
            }
        }

        // Index 0 is the prompt row in each of the three spinners, so position 0 means nothing has
        // been chosen.
        if (residenceSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(),  getString(R.string.birthPlaceToast), Toast.LENGTH_SHORT).show();
            return false;
        } else if (documentTypeSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(),  getString(R.string.document_type), Toast.LENGTH_SHORT).show();
            return false;
        } else if (documentIssueSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(),  getString(R.string.issue_country), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(passportNo)) {
            if (documenttype.equals("PASS")) {
                passprtNoEdtTxt.setError( getString(R.string.passport_number));
            } else if (documenttype.equals("I")) {
                passprtNoEdtTxt.setError(getString(R.string.hint_gcc));
            } else {
                passprtNoEdtTxt.setError( getString(R.string.passport_number));
            }
            return false;
        } else if (passportNo.split(" ").length > 1) {
            passprtNoEdtTxt.setError(getString(R.string.passport_space));
            return false;
        } else if (TextUtils.isEmpty(expDate)) {
            Toast.makeText(getApplicationContext(),  getString(R.string.expiry_date), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!compareDates(expDate)) {
            Toast.makeText(getApplicationContext(),  getString(R.string.addtravel_exp), Toast.LENGTH_SHORT).show();
            return false;

        }
        return true;
    }

    /**
     * The type and issue spinners are locked in edit mode, and editTravelDocs sends neither
     * documentTypeCode nor issuedByCode, so only the other fields can change.
     */
    private void setTravelData() {
        documentTypeSpinner.setEnabled(false);
        documentIssueSpinner.setEnabled(false);
        if (travelDocumentslist != null && travelDocumentslist.size() > 0) {
            for (int i = 0; i < travelDocumentslist.size(); i++) {
                    // Exact, case-sensitive match against the "doctype" extra; every matching
                    // document overwrites the form, so the last match wins.
                    if (travelDocumentslist.get(i).documentTypeCode.equals(intentDoc)) {

                        if (travelDocumentslist.get(i).documentTypeCode != null) {
                            if (travelDocumentslist.get(i).documentTypeCode.equals("PASS")) {

                                docc = "Passport";
                            } else if (travelDocumentslist.get(i).documentTypeCode.equals("I")) {
                                docc = "GCC ID";
                            }
                            // docc keeps the display name, which displayResults later uses to
                            // reject a scan of the other document type.
                            for (int k = 0; k < doctypelist1.size(); k++) {
                                if (docc.equals(doctypelist1.get(k).getSpinnervalue())) {
                                    documentTypeSpinner.setSelection(k);
                                }
                            }
                        }
                        try {
                            if (travelDocumentslist.get(i).birthCountry != null) {
                                // Looks up the country name for the stored code and selects it;
                                // countryChange records it so that onActivityResult can tell
                                // whether the user picked a different country.
                                String residence = databaseHelper.getSpinnerCountryName(travelDocumentslist.get(i).birthCountry);
                                for (int k = 0; k < countrylist.size(); k++) {
                                    if (residence.equals(countrylist.get(k).getSpinnervalue())) {
                                        residenceSpinner.setSelection(k);
                                        countryChange=residence;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            if (travelDocumentslist.get(i).issuedByCode != null) {
                                String couname = databaseHelper.getSpinnerCountryName(travelDocumentslist.get(i).issuedByCode);
                                for (int k = 0; k < docissuelist.size(); k++) {
                                    if (couname.equals(docissuelist.get(k).getSpinnervalue())) {
                                        documentIssueSpinner.setSelection(k);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // passportNum is set before setText so that the text watcher, fired by
                        // setText, sees no change and leaves Update disabled.
                        if (travelDocumentslist.get(i).number != null) {
                            passportNum =  travelDocumentslist.get(i).number;
                            passprtNoEdtTxt.setText(travelDocumentslist.get(i).number);
                        }

                        // The issue date "9999-12-31T00:00:00Z" is treated as no issue date.
                        // Otherwise the part before "T" is kept and passed to Utils.setdate for
                        // display.
                        if (travelDocumentslist.get(i).issuedDate != null && !travelDocumentslist.get(i).issuedDate.equalsIgnoreCase("9999-12-31T00:00:00Z")) {
                            String issueDateVal =  travelDocumentslist.get(i).issuedDate.split("T")[0];
                            String vaild = Utils.setdate(issueDateVal);
                            issueDateEdtTxt.setText(vaild);
                        }

                        if (travelDocumentslist.get(i).expirationDate != null) {
                            String expPdateVal = travelDocumentslist.get(i).expirationDate.split("T")[0];
                            String effec = Utils.setdate(expPdateVal);
                            issueExpEdtTxt.setText(effec);
                        }
                            // In edit mode the name, gender and nationality stored on the document
                            // replace the values loaded from the local user table, and
                            // editTravelDocs sends these.
                            titleval =travelDocumentslist.get(i).name.traveltitle;
                        genderval = travelDocumentslist.get(i).gender;
                        nationalityval = travelDocumentslist.get(i).nationality;
                        firstname = travelDocumentslist.get(i).name.travelfirst;
                        lastname = travelDocumentslist.get(i).name.travellast;
                        // The button becomes Update and starts disabled; the number watcher, the
                        // date callbacks and the residence picker re-enable it once a value
                        // changes.
                        save_passenger.setText(getString(R.string.updatetext));
                        traveldocKey =travelDocumentslist.get(i).personTravelDocumentKey;
                        if(pageName.equalsIgnoreCase("editdoc")) {
                            save_passenger.setEnabled(false);
                        }
                    }
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Sends {"req": {...}} by POST with the tag "addtravelapi". Form dates are converted from
     * dd-MMM-yyyy by Utils.parseDateToddMMyyyy, and issuedDate is included only when one was
     * entered. A JSONException is only printed, and the request still goes out with whatever was
     * put before it.
     */
    private void callAddTraveldoc() {
        displayDialog(this);
        String TAG = CONSTATNTS.ADD_TRAVEL_DOCS;
        JSONObject jsonObject = new JSONObject();
        JSONObject reqObj = new JSONObject();
        JSONObject nameObj = new JSONObject();

        try {
            reqObj.put("documentTypeCode", documenttype);
            reqObj.put("default", false);

            if (!TextUtils.isEmpty(issueDate)) {
                reqObj.put("issuedDate", Utils.parseDateToddMMyyyy(issueDate, "dd-MMM-yyyy"));
            }
            reqObj.put("issuedByCode", documentissueval);
            reqObj.put("nationality", nationalityval);
            reqObj.put("birthCountry", resindece);
            reqObj.put("number", passportNo);
            reqObj.put("dateOfBirth", dateofbirth);
            reqObj.put("expirationDate", Utils.parseDateToddMMyyyy(expDate, "dd-MMM-yyyy"));
            nameObj.put("title", titleval);
            nameObj.put("first", firstname);
            nameObj.put("middle", "");
            nameObj.put("last", lastname);
            nameObj.put("suffix", "");
            reqObj.put("name", nameObj);
            reqObj.put("gender", genderval);
            jsonObject.put("req", reqObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(TAG, jsonObject, "POST", this, listener, "Addtravel", "addtravelapi");
    }

    /**
     * GET with no body; its "UserDetails" response rebuilds the list, the local table and the
     * panel choice.
     */
    private void callGetUserDetails() {
        displayDialog(this);
        String TAG = CONSTATNTS.GET_USER_DETAILS;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(TAG, null, "Get", this, listener, "EdiProfileUpdate", "UserDetails");
    }

    /**
     * Sends a PUT with "travelKey" beside "req" at the top level; traveldocKey is set only by
     * setTravelData, so this path relies on edit mode having loaded a document. "default" is sent
     * here as the string "false".
     */
    private void editTravelDocs() {
        displayDialog(this);
        String Tag = CONSTATNTS.EDIT_TRAVEL_DOCS;
        JSONObject jsonObject = new JSONObject();
        JSONObject reqObj = new JSONObject();
        JSONObject nameObj = new JSONObject();
        try {
            jsonObject.put("travelKey", traveldocKey);
            nameObj.put("title", titleval);
            nameObj.put("first", firstname);
            nameObj.put("middle", "");
            nameObj.put("last", lastname);
            nameObj.put("suffix", "");
            reqObj.put("name", nameObj);
            reqObj.put("dateOfBirth", dateofbirth);
            reqObj.put("gender", genderval);
            reqObj.put("number", passportNo);
            reqObj.put("nationality", nationalityval);
            reqObj.put("birthCountry", resindece);
            if (!TextUtils.isEmpty(issueDate)) {
                reqObj.put("issuedDate", Utils.parseDateToddMMyyyy(issueDate, "dd-MMM-yyyy"));
            }
            reqObj.put("expirationDate", Utils.parseDateToddMMyyyy(expDate, "dd-MMM-yyyy"));
            reqObj.put("default", "false");
            jsonObject.put("req", reqObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(Tag, jsonObject, "PUT", this, listener, "Addtravel", "edittravelapi");
    }

    /**
     * Converts the dd-MMM-yyyy text to yyyy-MM-dd through Utils, parses it to midnight of that day
     * and compares it with now. A date of tomorrow returns true, while today or earlier returns
     * false.
     */
    private boolean compareDates(String dbdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String startdate = Utils.parseDateToddMMyyyy(dbdate, "dd-MMM-yyyy");
            Date strtdate;
            Date ende = new Date();
            strtdate = sdf.parse(startdate);
            isAllow = strtdate.after(ende);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAllow;
    }

    /**
     * Only the residence and issue-country spinners open the country picker; the document-type
     * spinner keeps its normal dropdown.
     */
    private void setSpinclicks() {
        residenceSpinner.setOnTouchListener(spinnerOnTouch2);
        residenceSpinner.setOnKeyListener(spinnerOnKey2);

        documentIssueSpinner.setOnTouchListener(spinnerOnTouch3);
        documentIssueSpinner.setOnKeyListener(spinnerOnKey3);

    }

    private View.OnTouchListener spinnerOnTouch = (view, motionEvent) -> {
        boolean consumed = false;

        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            gotoCountrySel(1);
        }
        return consumed;
    };

    private View.OnKeyListener spinnerOnKey = (view, keyCode, keyEvent) -> {
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            gotoCountrySel(1);
            consumed = true;
        }

        return consumed;
    };

    /**
     * Returning false lets the spinner also handle the touch and open its own dropdown, which is
     * why gotoCountrySel closes the dropdowns after a delay.
     */
    private View.OnTouchListener spinnerOnTouch2 = (view, motionEvent) -> {
        boolean consumed = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            gotoCountrySel(2);
        }
        return consumed;
    };
    /**
     * D-pad centre is consumed, so the spinner's dropdown does not open and only the picker
     * starts.
     */
    private View.OnKeyListener spinnerOnKey2 = (view, keyCode, keyEvent) -> {
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            gotoCountrySel(2);
            consumed = true;
        }
        return consumed;
    };

    private View.OnTouchListener spinnerOnTouch3 = (view, motionEvent) -> {
        boolean consumed = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            gotoCountrySel(3);
        }
        return consumed;
    };
    private View.OnKeyListener spinnerOnKey3 = (view, keyCode, keyEvent) -> {
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            gotoCountrySel(3);
            consumed = true;
        }
        return consumed;
    };

    /**
     * Maps the caller's type to the picker's "type" extra and the request code: 1 to 2 with
     * SELECT_NATIONALITY, 2 to 4 with SELECT_RES_COUNTRY, 3 to 5 with SELECT_ISSUE_COUNTRY. One
     * second later both spinner dropdowns are closed. The Handler is created on the calling
     * thread, here the UI thread.
     */
    private void gotoCountrySel(int type) {
        long delayInMillis = 1000;

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSpinnerDropDown(residenceSpinner);
                hideSpinnerDropDown(documentIssueSpinner);
            }
        }, delayInMillis);

        if (type == 1) {
            Intent intnat2 = new Intent(this, CountrySelActivity.class);
            intnat2.putExtra("type", 2);
            startActivityForResult(intnat2, SELECT_NATIONALITY);

        } else if (type == 2) {
            Intent intnat3 = new Intent(this, CountrySelActivity.class);
            intnat3.putExtra("type", 4);
            startActivityForResult(intnat3, SELECT_RES_COUNTRY);
        } else if (type == 3) {
            Intent intnat5 = new Intent(this, CountrySelActivity.class);
            intnat5.putExtra("type", 5);
            startActivityForResult(intnat5, SELECT_ISSUE_COUNTRY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultValue) {
        super.onActivityResult(requestCode, resultCode, resultValue);

        if (requestCode == SELECT_RES_COUNTRY && resultValue != null) {
            resindece = resultValue.getStringExtra("cname");
            String country = resultValue.getStringExtra("countryfull");
            for (int k = 0; k < countrylist.size(); k++) {

                if (countrylist.get(k).getSpinnervalue().equals(country)) {
                    residenceSpinner.setSelection(k);
                    // In edit mode Update is enabled only when the picked country differs from the
                    // one loaded into countryChange.
                    if(pageName.equalsIgnoreCase("editdoc") &&!country.equalsIgnoreCase(countryChange)) {
                        save_passenger.setEnabled(true);
                    }
                }
            }
        } else if (requestCode == SELECT_ISSUE_COUNTRY && resultValue != null) {
            documentissueval = resultValue.getStringExtra("cname");
            String country = resultValue.getStringExtra("countryfull");

            for (int k = 0; k < docissuelist.size(); k++) {
                if (docissuelist.get(k).getSpinnervalue().equals(country)) {
                    documentIssueSpinner.setSelection(k);
                }
            }
        }
    }

    /**
     * Reads a yyMMdd string and returns it as dd-MMM-yyyy, using the device locale for the month
     * name; on a parse failure it returns null.
     */
    private String parseDate(String dob) {

        DateFormat f1 = new SimpleDateFormat("yyMMdd");
        DateFormat f2 = new SimpleDateFormat("dd-MMM-yyyy");
        String s = null;
        try {
            Date d = f1.parse(dob);
            s = f2.format(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;

    }

    /**
     * Both outcomes of the rationale check make the same camera request, so no explanation is
     * shown first; nothing happens when the permission is already granted.
     */
    private void requestPermission() {
        try {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            PERMISSIONS_REQUEST_CAMERA);
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            PERMISSIONS_REQUEST_CAMERA);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial only sets a cancelled result and leaves this screen open.
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            try {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    setResult(Activity.RESULT_CANCELED);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Closes an open spinner popup through the hidden onDetachedFromWindow method.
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
     * Posts the page-view JSON built by siteCoreViewEventJSon with the tag "postsiteCore", whose
     * success and error callbacks do nothing.
     */
    public void siteCoreViewEvent(String pageName)
    {
        String TAG ="https://api.boxever.com/v1.2/events";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(TAG,siteCoreViewEventJSon(pageName),"Post",this,listener,"Travel Documents","postsiteCore");
    }

    /**
     * Builds a "CLEAR_CART" event from the stored client key, browser id, locale and currency and
     * posts it with a tag the listener ignores.
     */
    private void siteCoreClearCart(String pageName) {
        String TAG ="https://api.boxever.com/v1.2/events";
        JSONObject siteCoreClearCart = new JSONObject();
        try
        {
            siteCoreClearCart.put("channel", "MOBILE_APP");
            siteCoreClearCart.put("client_key", CONSTATNTS.siteCoreclient_key);
            siteCoreClearCart.put("browser_id", CONSTATNTS.browserID);
            siteCoreClearCart.put("language", Utils.devicelocale);
            siteCoreClearCart.put("currency", Utils.currency);
            siteCoreClearCart.put("pos", "J9Android");
            siteCoreClearCart.put("page", pageName);
            siteCoreClearCart.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent",String.valueOf(siteCoreClearCart) );
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(TAG,siteCoreClearCart,"Post",this,listener,"Travel Documents","siteCoreClearCart");
    }

    /**
     * Reads the whole raw license resource in one read sized by available() and returns null on
     * any failure. DocReaderConfig receives this value directly.
     */
    public byte[] getLicense(Activity activity) {
        int resId = R.raw.regula;
        try {
            InputStream inputStream = getResources().openRawResource(resId);

            byte[] license = new byte[inputStream.available()];
            inputStream.read(license);
            inputStream.close();
            return license;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * On the first use it shows a blocking dialog, prepares the "Full_id_passport" database with
     * progress updates, initialises the reader with the license, sets the scan parameters and
     * opens the scanner. Later calls open the scanner straight away. Outside edit mode the form is
     * cleared once the scanner is shown, so the scan fills an empty form.
     */
    private void initializeReader() {
        try {
            if (!DocumentReader.Instance().isReady()) {
                showDialog("Preparing database");

                DocumentReader.Instance().prepareDatabase(this, "Full_id_passport", new IDocumentReaderPrepareCompletion() {

                    @Override
                    public void onPrepareProgressChanged(int progress) {

                        // textView exists here because showDialog created it just before
                        // prepareDatabase was called.
                        textView.setText("Downloading database: " + progress + "%");


                    }

                    @Override
                    public void onPrepareCompleted(boolean status, DocumentReaderException e) {

                        if (status) {

                            textView.setText("Initializing");

                            DocReaderConfig config = new DocReaderConfig(getLicense(AddTravelDocumentsActivity.this));
                            config.setLicenseUpdate(true);

                            DocumentReader.Instance().initializeReader(AddTravelDocumentsActivity.this, config, (b, e1) -> {
                                dismissDialogView();
                                if (b) {
                                    ArrayList<String> imageFormats = new ArrayList<>();
                                    imageFormats.add("FullProcess");

                                    // The scenario is the single string "FullProcess", wrapped in
                                    // a list and taken back out.
                                    DocumentReader.Instance().processParams().scenario = imageFormats.get(0);
                                    // Scanned dates come back as MM/dd/yy, the same pattern that
                                    // displayResults uses to parse the expiry and issue dates.
                                    DocumentReader.Instance().processParams().dateFormat = "MM/dd/yy";
                                    DocumentReader.Instance().showScanner(AddTravelDocumentsActivity.this, completion);

                                    if (pageName == null || !pageName.equalsIgnoreCase("editdoc")) {
                                        clearTextfields();
                                    }
                                }
                            });
                        } else {
                            // A failed preparation only closes the dialog; the scanner is not
                            // shown and no message appears.
                            dismissDialogView();
                        }
                    }
                });
            } else {
                DocumentReader.Instance().showScanner(AddTravelDocumentsActivity.this, completion);
                if (pageName == null || !pageName.equalsIgnoreCase("editdoc")) {
                    clearTextfields();
                }
            }
        }catch (Exception e){
            dismissDialogView();
            e.printStackTrace();
        }
    }

    /**
     * Only status 1 with results whose chipPage is 0 fills the form; the cancel and error statuses
     * are just logged.
     */
    private final IDocumentReaderCompletion completion = new IDocumentReaderCompletion() {
        @Override
        public void onCompleted(int status, DocumentReaderResults results, DocumentReaderException error) {
            Utils.e("Passport reader check", "Passport reader complete checking");
            if (status == 1) {
                Utils.e("Psprtcomplete", "Passport reader complete");
                if (results != null && results.chipPage == 0) {
                    displayResults(results);
                }
            } else if (status == 2) {
                Utils.e("Psprtcomplete", "Passport reader cancel");
            } else if (status == 3) {
                Utils.e("Psprtcomplete", "Passport reader error");
            }
        }
    };

    /**
     * Reuses the open loading dialog when there is one; otherwise it creates a new one with this
     * title.
     */
    protected void setTitleDialog(String title) {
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

    public void dismissDialogView() {
        try {
            if (loadingDialog != null) loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog cannot be cancelled, so it stays up until dismissDialogView runs on a reader
     * callback or after an exception.
     */
    protected void showDialog(String title) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            dialogView = inflater.inflate(R.layout.simple_dialog, null);

            textView = dialogView.findViewById(R.id.scanDocText);
            textView.setText(title);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(false);
            loadingDialog = dialogBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the form from a scan after checking the scanned type. Field type 0 equal to "P" counts
     * as a passport, and any other value, including an absent one, counts as a GCC ID. An edit
     * must scan the same type as the loaded document, while an add may not scan a type already on
     * file. Any exception stops the fill, leaving whatever fields were already set.
     */
    private void displayResults(DocumentReaderResults results) {

        if (results != null) {
            try {

                String PASSPORT_TYPE = "P";
                String GCC_ID_TYPE = "I";
                String docType = ((results.getTextFieldValueByType(0) != null) && !results.getTextFieldValueByType(0).isEmpty() && (results.getTextFieldValueByType(0).equalsIgnoreCase("P"))) ?
                                        PASSPORT_TYPE : GCC_ID_TYPE;

                EditProfileBO.TravelDocuments travelExist = null;
                if (pageName.equalsIgnoreCase("editdoc")) {
                    // docc comes from setTravelData; scanning the other type while editing shows
                    // the matching message and changes nothing.
                    if (docc.equalsIgnoreCase("Passport") && docType.equalsIgnoreCase(GCC_ID_TYPE)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.scanPassportMsgKey), Toast.LENGTH_SHORT).show();
                        return;
                    }else  if (docc.equalsIgnoreCase("GCC ID") && docType.equalsIgnoreCase(PASSPORT_TYPE)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.scanGccidMsgKey), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else{
                    // Outside edit mode a scanned type that matches an existing document blocks
                    // the fill; with several matches the last one is reported.
                    if (travelDocumentslist!=null && travelDocumentslist.size() > 0) {
                        for (EditProfileBO.TravelDocuments travelDocuments : travelDocumentslist) {
                            if ((travelDocuments.documentTypeCode.equalsIgnoreCase("PASS") && docType.equalsIgnoreCase(PASSPORT_TYPE)) ||
                                    (travelDocuments.documentTypeCode.equalsIgnoreCase("I") && docType.equalsIgnoreCase(GCC_ID_TYPE))) {
                                travelExist = travelDocuments;
                            }
                        }
                    }
                }

                if(travelExist != null){
                    //Show Travel Exist Message.
                    if(travelExist.documentTypeCode.equalsIgnoreCase("PASS")){
                        Toast.makeText(getApplicationContext(), getString(R.string.passportExistMsgKey), Toast.LENGTH_SHORT).show();
                    }else if(travelExist.documentTypeCode.equalsIgnoreCase("I")){
                        Toast.makeText(getApplicationContext(), getString(R.string.gccIdExistMsgKey), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                // The scanned issuing country is given as a three-letter code, converted to a name
                // through the database and selected only when that name is in docissuelist.
                if ((results.getTextFieldValueByType(1) != null) && !results.getTextFieldValueByType(1).isEmpty()) {
                    String scannedIssueCountryCode = results.getTextFieldValueByType(1);
                    String scannedCountryName = databaseHelper.getSpinnerCountryNameBy3Code(scannedIssueCountryCode);
                    for (int k = 0; k < docissuelist.size(); k++) {
                        if (scannedCountryName != null && scannedCountryName.equals(docissuelist.get(k).getSpinnervalue())) {
                            documentIssueSpinner.setSelection(k);
                        }
                    }
                }

                // Recomputes the type with the same test as docType, but as display names, so that
                // it can select the matching spinner row.
                String docType1 = ((results.getTextFieldValueByType(0) != null) &&
                        !results.getTextFieldValueByType(0).isEmpty() &&
                        (results.getTextFieldValueByType(0).equalsIgnoreCase("P"))) ? "Passport" : "GCC ID";
                for (int k = 0; k < doctypelist1.size(); k++) {
                    if (docType1.equals(doctypelist1.get(k).getSpinnervalue())) {
                        documentTypeSpinner.setSelection(k);
                    }
                }
                // The number comes from field type 2; when that is empty and the scan is a GCC ID,
                // field type 7 is used instead.
                if (results.getTextFieldValueByType(2) != null && !results.getTextFieldValueByType(2).isEmpty()) {
                    passprtNoEdtTxt.setText(results.getTextFieldValueByType(2));
                    passprtNoEdtTxt.setHint(getString(R.string.hint_passport));
                } else{
                    if(docType1.equalsIgnoreCase("GCC ID")) {
                        passprtNoEdtTxt.setText(results.getTextFieldValueByType(7));
                        passprtNoEdtTxt.setHint(getString(R.string.hint_gcid));
                    }
                }

                if (results.getTextFieldValueByType(3) != null && !results.getTextFieldValueByType(3).isEmpty()) {
                    String passportExpiryDate = results.getTextFieldValueByType(3);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yy");
                    Date expiryDates = new Date();
                    // Expiry after now is shown through Utils.parseDateForPassport. Otherwise
                    // compareDates runs on the converted value, and a false result shows the
                    // expiry toast while leaving the field as it was.
                    Date expiryDate1 = dateFormat.parse(passportExpiryDate);
                    if (expiryDate1 != null && expiryDate1.after(expiryDates)) {
                        issueExpEdtTxt.setText(Utils.parseDateForPassport(passportExpiryDate));
                    } else {
                        if(compareDates(Utils.parseDateForPassport(passportExpiryDate))) {

                        }else {
                            Toast.makeText(getApplicationContext(), getString(R.string.addtravel_exp), Toast.LENGTH_SHORT).show();
                        }
                    }

                }


                if (results.getTextFieldValueByType(4) != null && !results.getTextFieldValueByType(4).isEmpty()) {
                    String passportissuedate = results.getTextFieldValueByType(4);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yy");
                    Date issuedatess = new Date();
                    Date issuedates1 = dateFormat.parse(passportissuedate);
                    // The issue date is filled only when it is before now; a later date is left
                    // out silently.
                    if (issuedates1 != null && issuedates1.before(issuedatess)) {
                        issueDateEdtTxt.setText(Utils.parseDateForPassport(passportissuedate));
                    }
                }




            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
