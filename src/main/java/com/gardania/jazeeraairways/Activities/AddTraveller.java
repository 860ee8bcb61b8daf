/*
 * Runs a screen that lists a user's saved travellers and adds or edits one, sending the results to
 * a passenger API. onCreate fills the title and nationality spinners, then fetches the saved list;
 * one shared APIClientListener sends each reply down a branch chosen by its tag, and an add or
 * update that succeeds triggers a fresh fetch. Edit mode, set from the launching intent, fills the
 * form from the fetched entry whose id equals travellerId and keeps Save disabled until a field
 * differs from its stored value. The title decides the allowed birth-date range: child titles must
 * fall within the last twelve years, and the other titles at least twelve years back. That range
 * lives on the shared dpd dialog, which openCalender and getFromToDates both rebuild.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.CountryAdapter;
import com.gardania.jazeeraairways.Adapters.TravellersAdapter;
import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.Models.CountrySpinnerModel;
import com.gardania.jazeeraairways.Models.SavePassengerModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity switches between two states by toggling visibility: a list state (addlayout and
 * showdetails) and a form state (adult_layout and save_layout).
 */
public class AddTraveller extends BaseActivity {
    public Spinner titlespinner;
    public ImageView spinnerarrow;
    public EditText fname;
    public EditText lname;
    public Spinner spinnernationality;

    public EditText edit_dob;

    /**
     * The next five fields are copied from the form only when Save is clicked, and validateData
     * and the request builders read them from here.
     */
    private String titleval;
    private String firstname;
    private String lastname;
    private String genderval;
    private String birthdate;
    private String[] splitdate;
    private String nationalityval;
    public CustomButton cancel;
    public CustomButton save;

    private APIClientListener listener;

    /**
     * Index 0 of each list is a placeholder label, and validateData treats position 0 as "nothing
     * chosen".
     */
    private final ArrayList<CountrySpinnerModel> titlelist = new ArrayList<>();
    private final ArrayList<CountrySpinnerModel> nationalitylist = new ArrayList<>();
    /**
     * Request codes for startActivityForResult; onActivityResult handles only SELECT_NATIONALITY.
     */
    int SELECT_NATIONALITY = 201, SELECT_RES_COUNTRY = 202, SELECT_ISSUE_COUNTRY = 203, SELECT_SCAN = 204;
    /**
     * Replaced by each successful fetch; setTravelData looks up the edited traveller here by id.
     */
    private ArrayList<SavePassengerModel.GetSavePassengersDatum> travellerlist;
    private Button cancel_button;
    private RecyclerView show_recycler;
    private RelativeLayout addlayout;

    private LinearLayout showdetails, save_layout, adult_layout;
    private MyDatabaseHelper databaseHelper;
    public String usergender;
    private SavePassengerModel travellerlist1;
    private TravellersAdapter travellersAdapter;
    private int day;
    private int month;
    private int year;
    /**
     * Edit mode, read from the intent. It is cleared after a successful update so that the next
     * fetch shows the list, not the edit form.
     */
    private boolean editTravler;
    /**
     * Starts as an empty string so the equalsIgnoreCase checks in the date and title code can run
     * before any title is picked.
     */
    private String titlevalue = "";
    /**
     * nationalityvalue is the value sent to the API as the nationality; nationalityChange and
     * titleChange hold the stored spinner labels that edit mode compares against.
     */
    private String nationalityvalue, nationalityChange, titleChange;
    /**
     * The stored names of the edited traveller. The text watchers compare against them, ignoring
     * case, to decide when to enable Save.
     */
    private String fnameChanged, lNameChanged;
    private String pageName;
    private boolean travellertype;
    /**
     * Id of the traveller being edited, from the intent; it is used to find the entry in the
     * fetched list and as the id field of the update request.
     */
    private int travellerId;
    private ImageView back_click;
    private TextView toolbar_text;
    public String genderEdit;
    private boolean myProfile;

    /**
     * The one date dialog. openCalender builds and shows it; getFromToDates builds it only so the
     * title listener can read its min and max dates.
     */
    DatePickerDialog dpd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_traveller);

        TextView heading_text = (TextView) findViewById(R.id.heading_text);
        titlespinner = (Spinner) findViewById(R.id.titlespinner);
        spinnerarrow = (ImageView) findViewById(R.id.spinnerarrow);
        fname = (EditText) findViewById(R.id.fname);
        lname = (EditText) findViewById(R.id.lname);
        spinnernationality = (Spinner) findViewById(R.id.spinnernationality);
        edit_dob = (EditText) findViewById(R.id.edit_dob);
        cancel = (CustomButton) findViewById(R.id.cancel_button);
        save = (CustomButton) findViewById(R.id.save_passenger);
        addlayout = (RelativeLayout) findViewById(R.id.addlayout);
        showdetails = (LinearLayout) findViewById(R.id.showdetails);
        save_layout = (LinearLayout) findViewById(R.id.save_layout);
        show_recycler = (RecyclerView) findViewById(R.id.show_recycler);
        toolbar_text = (TextView) findViewById(R.id.toolbar_text);
        adult_layout = (LinearLayout) findViewById(R.id.adult_layout);
        back_click = (ImageView) findViewById(R.id.back_click);
        cancel_button = (Button) findViewById(R.id.cancel_button);
        toolbar_text.setText(getString(R.string.travellers));
        toolbar_text.setTypeface(AppController.regularFont);
        fname.setTypeface(AppController.regularFont);
        lname.setTypeface(AppController.regularFont);
        edit_dob.setTypeface(AppController.regularFont);

        editTravler = getIntent().getBooleanExtra("editTravler", false);
        myProfile = getIntent().getBooleanExtra("myProfile", false);
        pageName = getIntent().getStringExtra("pagename");
        databaseHelper = new MyDatabaseHelper(AddTraveller.this);

        // Caps each name at 19 characters and applies the shared Utils filter for a leading space.
        fname.setFilters(
                new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
        lname.setFilters(
                new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});

        // Nationality taps go to a separate picker activity through the touch and key listeners,
        // not to the spinner's own dropdown.
        setSpinclicks();
        // Fills both spinners and attaches their selection listeners before any fetch, so
        // setTravelData can find spinner indexes when the list arrives.
        loadData();
        addlayout.setVisibility(View.GONE);
        save_layout.setVisibility(View.GONE);

        // One callback serves every request on this screen; fromWhichAPI is the tag passed as the
        // last argument of each getPostAPIJSONObjectResp call.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String sucessResponse, String fromWhichAPI) {
                dismissDialog();
                // A successful add reloads the saved list, which redraws the screen in list mode.
                if (fromWhichAPI.equalsIgnoreCase("addtravellerapi")) {
                    callSavePassInfo();
                    Toast.makeText(getApplicationContext(), getString(R.string.saved), Toast.LENGTH_SHORT).show();
                } else if ("gettravellerapi".equalsIgnoreCase(fromWhichAPI)) {
                    Gson gson = new Gson();
                    // Parses the fetch response with Gson. An empty or missing passenger list
                    // falls through to the form, so a user with no travellers lands straight on
                    // the add form.
                    travellerlist1 = gson.fromJson(sucessResponse, SavePassengerModel.class);
                    travellerlist = travellerlist1.getSavePassengersData;
                    if (travellerlist != null && travellerlist.size() > 0) {
                        addlayout.setVisibility(View.VISIBLE);
                        showdetails.setVisibility(View.VISIBLE);
                        adult_layout.setVisibility(View.GONE);
                        save_layout.setVisibility(View.GONE);
                        travellersAdapter = new TravellersAdapter(AddTraveller.this, travellerlist);
                        show_recycler.setHasFixedSize(true);
                        show_recycler.setLayoutManager(new LinearLayoutManager(AddTraveller.this));
                        show_recycler.setAdapter(travellersAdapter);
                        travellersAdapter.notifyDataSetChanged();
                    } else {
                        adult_layout.setVisibility(View.VISIBLE);
                        save_layout.setVisibility(View.VISIBLE);
                        showdetails.setVisibility(View.GONE);
                        addlayout.setVisibility(View.GONE);
                    }
                    // Edit mode overrides the layout chosen above: it always shows the form,
                    // filled from the entry matching travellerId.
                    if (editTravler) {
                        adult_layout.setVisibility(View.VISIBLE);
                        save_layout.setVisibility(View.VISIBLE);
                        showdetails.setVisibility(View.GONE);
                        addlayout.setVisibility(View.GONE);
                        setTravelData();
                        toolbar_text.setText(getString(R.string.editTraveller));
                        save.setText(getString(R.string.updatetext));
                    } else {
                        if (travellerlist != null && travellerlist.size() > 0) {
                            toolbar_text.setText(getString(R.string.travellers));
                        } else {
                            toolbar_text.setText(getString(R.string.addtraveller));
                        }
                        save.setText(getString(R.string.save));
                    }

                } else if ("Updatetravellerapi".equalsIgnoreCase(fromWhichAPI)) {
                    // Cleared before the refetch so that the gettravellerapi branch shows the list
                    // and the save button reads Save again.
                    editTravler = false;
                    callSavePassInfo();
                    Toast.makeText(getApplicationContext(), getString(R.string.updated), Toast.LENGTH_SHORT).show();
                } else if ("postsiteCore".equalsIgnoreCase(fromWhichAPI)) {
                } else if ("siteCoreClearCart".equalsIgnoreCase(fromWhichAPI)) {
                }

            }

            @Override
            public void onError(String errorMessage, String fromWhichAPI) {
                dismissDialog();
                // Errors from the two event posts are skipped here. Otherwise a failed clear-cart
                // post would send another clear-cart post, again and again.
                if (!fromWhichAPI.equalsIgnoreCase("postsiteCore") && !fromWhichAPI.equalsIgnoreCase("siteCoreClearCart")) {
                    // Network-error and generic-error messages, and any failure of the add
                    // request, only dismiss the progress dialog. Other messages show an error
                    // dialog and send a clear-cart event.
                    if (errorMessage.equalsIgnoreCase(getString(R.string.network_error))) {

                    } else if (fromWhichAPI.equalsIgnoreCase("addtravellerapi")) {

                    } else if (errorMessage.equalsIgnoreCase(getString(R.string.error_msg))) {

                    } else {
                        showErrorDialog(AddTraveller.this, errorMessage);
                        siteCoreClearCart("Add Traveller");
                    }
                }
            }
        };

        try {
            // In edit mode Save starts disabled; the text watchers, the title listener, the date
            // callback and onActivityResult enable it once a value differs from the stored one.
            if (editTravler) {
                toolbar_text.setText(getString(R.string.editTraveller));
                save.setText(getString(R.string.updatetext));
                save.setEnabled(false);
            } else {
                toolbar_text.setText(getString(R.string.travellers));
                save.setText(getString(R.string.save));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            fname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Enables Save only in edit mode and only when the first name differs,
                    // ignoring case, from the stored one. Changing only the case of a letter does
                    // not enable it.
                    String fnameChangedTEXT = fname.getText().toString();
                    if (editTravler) {
                        if (!fnameChangedTEXT.equalsIgnoreCase(fnameChanged))
                            save.setEnabled(true);
                    }
                }
            });

            lname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same rule as the first-name watcher, checked against the stored last name.
                    String lNameChangedTEXT = lname.getText().toString();
                    if (editTravler) {
                        if (!lNameChangedTEXT.equalsIgnoreCase(lNameChanged))
                            save.setEnabled(true);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Child titles (MISS, MSTR) get a picker limited to the last twelve years, and every other
        // title a picker ending twelve years ago. The empty starting title goes down the adult
        // path.
        edit_dob.setOnClickListener(v -> {
            if (titlevalue.equalsIgnoreCase("MISS") || titlevalue.equalsIgnoreCase("MSTR")) {
                openCalender(12, 0, edit_dob, getString(R.string.child));
            } else {
                openCalender(0, 12, edit_dob, getString(R.string.adult));
            }
            // The dialog is shown without blocking, so this saves the date as it stood before the
            // pick. The dialog callback compares the new date against it to decide whether to
            // enable Save.
            birthdate = edit_dob.getText().toString();
        });

        try {
            // Read before the fetch below because setTravelData, run when the reply arrives,
            // matches entries against travellerId. The default for the id is the field's current
            // value, 0.
            travellertype = getIntent().getBooleanExtra("travellertype", false);
            travellerId = getIntent().getIntExtra("travellerId", travellerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first fetch. It needs listener, which was assigned above, and it decides whether the
        // list or the form appears.
        callSavePassInfo();

        // Copies the fields into the members that validateData and the request builders read. The
        // click event is sent whether or not validation passes.
        save.setOnClickListener(v -> {
            firstname = fname.getText().toString();
            lastname = lname.getText().toString();
            birthdate = edit_dob.getText().toString();
            if (validateData()) {
                if (editTravler) {
                    editTraveller();
                } else {
                    callAddTraveller();
                }
            }
            ctaClick("Save", "Travel Documents", "Profile Details/Edit Travel Document");

        });
        back_click.setOnClickListener(v -> {
            // In edit mode back opens MyProfileActivity on top instead of popping this screen.
            if (editTravler) {
                Intent myprofile = new Intent(AddTraveller.this, MyProfileActivity.class);
                startActivity(myprofile);
            } else {
                onBackPressed();
            }
        });
        cancel_button.setOnClickListener(view -> {
            finish();
            if (editTravler) {
                toolbar_text.setText(getString(R.string.editTraveller));
                save.setText(getString(R.string.updatetext));
            } else {
                toolbar_text.setText(getString(R.string.travellers));
                save.setText(getString(R.string.save));
            }
        });
        // Switches from the list to an empty add form and resets the spinners to their
        // placeholders.
        addlayout.setOnClickListener(v -> {
            adult_layout.setVisibility(View.VISIBLE);
            save_layout.setVisibility(View.VISIBLE);
            showdetails.setVisibility(View.GONE);
            addlayout.setVisibility(View.GONE);
            if (travellerlist != null) {
                int i = travellerlist.size();
            }
            clearTextfields();
            toolbar_text.setText(getString(R.string.addtraveller));
        });
        // Closes the screen and sends a click event.
        cancel.setOnClickListener(v -> {
            finish();
            ctaClick("Cancel", "Add Traveller", "Profile Details/Edit Travel Document");
        });
        siteCoreViewEvent("Add Traveller");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * years1 is how many years back the earliest date lies (0 means no lower bound), and years2 is
     * how many years back the latest date lies. adultCHECK picks which title rules apply. The
     * dialog takes its starting date from c before c is shifted, so it opens on today, and the
     * later changes to c set only the bounds.
     */
    private void openCalender(int years1, int years2, final EditText editTxt, final String adultCHECK) {
        final Calendar c;
        int version = Build.VERSION.SDK_INT;
        c = Calendar.getInstance();
        // Writes the picked date as yyyy-MM-dd, the form validateData and the request builders
        // expect. In edit mode Save is enabled only if the date differs from the one saved in
        // birthdate before the dialog opened.
        dpd = new DatePickerDialog(AddTraveller.this, (DatePickerDialog.THEME_HOLO_LIGHT), (DatePicker view, int year, int monthOfYear, int dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear, dayOfMonth);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String formattedDate = sdf.format(calendar.getTime());
            editTxt.setText(formattedDate);

            if (adultCHECK.equalsIgnoreCase(getString(R.string.child))) {
                if (editTravler) {
                    if (!formattedDate.equalsIgnoreCase(birthdate)) {
                        save.setEnabled(true);
                    }
                }
            } else if (adultCHECK.equalsIgnoreCase(getString(R.string.adult))) {
                if (editTravler) {
                    if (!formattedDate.equalsIgnoreCase(birthdate)) {
                        save.setEnabled(true);
                    }
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // Child lower bound: start at January 1 twelve years back, then move to today's month and
        // day plus one. Example: on the 10th of the fifth month of year Y, the earliest date is
        // the 11th of the fifth month of Y-12. Calendar is lenient by default, so day+1 at the end
        // of a month rolls into the next month.
        if (years1 != 0) {
            c.add(Calendar.YEAR, -years1);
            c.set(Calendar.MONTH, 0);
            c.set(Calendar.DAY_OF_MONTH, 1);
            if (titlevalue.equalsIgnoreCase("MISS") || titlevalue.equalsIgnoreCase("MSTR")) {
                Date todayDate = new Date();
                SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
                SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);
                int month = Integer.parseInt(monthFormat.format(todayDate));
                int day = Integer.parseInt(dayFormat.format(todayDate));
                int year = Integer.parseInt(yearFormat.format(todayDate));
                if (adultCHECK.equalsIgnoreCase(getString(R.string.child))) {
                    c.set(Calendar.MONTH, month - 1);
                    c.set(Calendar.DAY_OF_MONTH, day + 1);
                } else {
                    c.set(Calendar.DAY_OF_MONTH, day);
                }
            }
            // Formatting and then parsing with dd-MM-yyyy drops the time of day, so the bound
            // falls at local midnight.
            String firstDate = dateFormat.format(c.getTime());
            try {
                Date fromDate = dateFormat.parse(firstDate);
                dpd.getDatePicker().setMinDate(fromDate.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Upper bound: today minus years2 years. For a child call (years2 = 0) that is today. For
        // adult titles the month and day are set again to today's, which leaves the date twelve
        // years back, such as the 10th of the fifth month of Y-12.
        Calendar c1 = Calendar.getInstance();
        c1.add(Calendar.YEAR, -years2);
        // An empty or child title skips this block, and the bound stays today minus years2 years
        // with the current month and day.
        if (titlevalue.equalsIgnoreCase("MS") || titlevalue.equalsIgnoreCase("MRS") || titlevalue.equalsIgnoreCase("MR")) {
            Date todayDate = new Date();
            SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);
            int month = Integer.parseInt(monthFormat.format(todayDate));
            int day = Integer.parseInt(dayFormat.format(todayDate));
            int year = Integer.parseInt(yearFormat.format(todayDate));
            if (adultCHECK.equalsIgnoreCase(getString(R.string.adult))) {
                c1.set(Calendar.MONTH, month - 1);
                c1.set(Calendar.DAY_OF_MONTH, day);
            }
        }
        String firstDate1 = dateFormat.format(c1.getTime());
        try {
            Date DATE = dateFormat.parse(firstDate1);
            dpd.getDatePicker().setMaxDate(DATE.getTime());
        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        try {
            // Any exception from show is printed and ignored, so the dialog simply does not
            // appear.
            dpd.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the same bounds as openCalender on a new dpd but never shows it. The title listener
     * uses it to read the current range and clamp a birth date already entered, and its callback
     * only fills edit_dob.
     */
    private void getFromToDates(int years1, int years2, final String adultCHECK) {
        final Calendar c;
        int version = Build.VERSION.SDK_INT;
        c = Calendar.getInstance();
        dpd = new DatePickerDialog(AddTraveller.this, (DatePickerDialog.THEME_HOLO_LIGHT), (DatePicker view, int year, int monthOfYear, int dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear, dayOfMonth);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String formattedDate = sdf.format(calendar.getTime());
            edit_dob.setText(formattedDate);
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        if (years1 != 0) {
            c.add(Calendar.YEAR, -years1);
            c.set(Calendar.MONTH, 0);
            c.set(Calendar.DAY_OF_MONTH, 1);
            if (titlevalue.equalsIgnoreCase("MISS") || titlevalue.equalsIgnoreCase("MSTR")) {
                Date todayDate = new Date();
                SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
                SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);
                int month = Integer.parseInt(monthFormat.format(todayDate));
                int day = Integer.parseInt(dayFormat.format(todayDate));
                int year = Integer.parseInt(yearFormat.format(todayDate));
                if (adultCHECK.equalsIgnoreCase(getString(R.string.child))) {
                    c.set(Calendar.MONTH, month - 1);
                    c.set(Calendar.DAY_OF_MONTH, day + 1);
                } else {
                    c.set(Calendar.DAY_OF_MONTH, day);
                }
            }
            String firstDate = dateFormat.format(c.getTime());
            try {
                Date fromDate = dateFormat.parse(firstDate);
                dpd.getDatePicker().setMinDate(fromDate.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Calendar c1 = Calendar.getInstance();
        c1.add(Calendar.YEAR, -years2);
        if (titlevalue.equalsIgnoreCase("MS") || titlevalue.equalsIgnoreCase("MRS") || titlevalue.equalsIgnoreCase("MR")) {
            Date todayDate = new Date();
            SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);
            int month = Integer.parseInt(monthFormat.format(todayDate));
            int day = Integer.parseInt(dayFormat.format(todayDate));
            int year = Integer.parseInt(yearFormat.format(todayDate));
            if (adultCHECK.equalsIgnoreCase(getString(R.string.adult))) {
                c1.set(Calendar.MONTH, month - 1);
                c1.set(Calendar.DAY_OF_MONTH, day);
            }
        }
        String firstDate1 = dateFormat.format(c1.getTime());
        try {
            Date DATE = dateFormat.parse(firstDate1);
            dpd.getDatePicker().setMaxDate(DATE.getTime());
        } catch (ParseException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Any exception, including from the database cursor, is printed and leaves the spinners with
     * whatever was filled so far.
     */
    private void loadData() {
        try {
            Cursor cursor = databaseHelper.getALLCountriesVals();
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        CountrySpinnerModel countryspinnervalue = new CountrySpinnerModel();
                        countryspinnervalue.setSpinnervalue(cursor.getString(cursor.getColumnIndex("countryname")));
                        nationalitylist.add(countryspinnervalue);
                    } while (cursor.moveToNext());
                }
            }
            // Sorts the country names alphabetically, ignoring case, before the fixed rows are
            // inserted at the top.
            Collections.sort(nationalitylist, (s1, s2) -> s1.getSpinnervalue().compareToIgnoreCase(s2.getSpinnervalue()));
            String Kuwaittext = "";

            // Takes out the first name containing "Kuwait" so it can be put back at index 1. The
            // break also keeps the loop from running after the removal shifts the indexes.
            for (int i = 0; i < nationalitylist.size(); i++) {
                if (nationalitylist.get(i).getSpinnervalue().contains("Kuwait")) {
                    Kuwaittext = nationalitylist.get(i).getSpinnervalue();
                    nationalitylist.remove(i);
                    break;
                }
            }

            CountrySpinnerModel prospinnervalue = new CountrySpinnerModel();
            prospinnervalue.setSpinnervalue(getString(R.string.nationality));
            // The final order is the placeholder at 0, the removed row at 1, then the sorted
            // names. validateData rejects only position 0.
            nationalitylist.add(0, prospinnervalue);

            CountrySpinnerModel kuwait = new CountrySpinnerModel();
            kuwait.setSpinnervalue(Kuwaittext);
            nationalitylist.add(1, kuwait);


            // Fixed title rows in spinner order: placeholder, three adult titles, then two child
            // titles. The title listener's index mapping and setTravelData's search by label both
            // depend on this order.
            CountrySpinnerModel prospinnervalue11 = new CountrySpinnerModel();
            prospinnervalue11.setSpinnervalue(getString(R.string.title));
            titlelist.add(prospinnervalue11);
            CountrySpinnerModel prospinnervalue1 = new CountrySpinnerModel();
            prospinnervalue1.setSpinnervalue(getString(R.string.title1));
            titlelist.add(prospinnervalue1);
            CountrySpinnerModel prospinnervalue2 = new CountrySpinnerModel();
            prospinnervalue2.setSpinnervalue(getString(R.string.title2));
            titlelist.add(prospinnervalue2);
            CountrySpinnerModel prospinnervalue3 = new CountrySpinnerModel();
            prospinnervalue3.setSpinnervalue(getString(R.string.title3));
            titlelist.add(prospinnervalue3);
            CountrySpinnerModel prospinnervalue4 = new CountrySpinnerModel();
            prospinnervalue4.setSpinnervalue(getString(R.string.titlechild));
            titlelist.add(prospinnervalue4);
            CountrySpinnerModel prospinnervalue5 = new CountrySpinnerModel();
            prospinnervalue5.setSpinnervalue(getString(R.string.titlechild1));
            titlelist.add(prospinnervalue5);

            CountryAdapter mTitleadapter = new CountryAdapter(AddTraveller.this, R.layout.spinner_rows, titlelist);
            titlespinner.setAdapter(mTitleadapter);
            CountryAdapter mNationalityadapter = new CountryAdapter(AddTraveller.this, R.layout.spinner_rows, nationalitylist);
            spinnernationality.setAdapter(mNationalityadapter);

            titlespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // Position 0 (the placeholder) is neither reported nor mapped, so
                        // titlevalue and usergender keep their previous values.
                        if (i > 0) {
                            customDropDown("Registration", "Login", "Title");
                        }
                        // Maps spinner index to API title and gender: 1 MR/Male, 2 MRS/Female, 3
                        // MS/Female, 4 MISS/Female, 5 MSTR/Male.
                        if (i == 1) {
                            titlevalue = "MR";
                            usergender = "Male";
                        } else if (i == 2) {
                            titlevalue = "MRS";
                            usergender = "Female";
                        } else if (i == 3) {
                            titlevalue = "MS";
                            usergender = "Female";
                        } else if (i == 4) {
                            titlevalue = "MISS"; //For Child Miss
                            usergender = "Female";
                        } else if (i == 5) {
                            titlevalue = "MSTR"; //For Child Master
                            usergender = "Male";
                        }
                        // Compares the API code (for example "MR") against titleChange, which
                        // holds the spinner label stored by setTravelData.
                        if (editTravler) {
                            if (titlevalue != null) {
                                if (!titlevalue.equalsIgnoreCase(titleChange))
                                    save.setEnabled(true);
                            }
                        }
                        // Rebuilds dpd with the range for the new title. The bounds read below
                        // then match that title.
                        if (titlevalue.equalsIgnoreCase("MISS") || titlevalue.equalsIgnoreCase("MSTR")) {
                            getFromToDates(12, 0, getString(R.string.child));
                        } else {
                            getFromToDates(0, 12, getString(R.string.adult));
                        }
                        // When a birth date is already entered, it is pulled into the new range: a
                        // child date earlier than the minimum moves up to the minimum, and an
                        // adult date later than the maximum moves down to the maximum. Only that
                        // one side is checked for each kind of title.
                        if (!edit_dob.getText().toString().isEmpty()) {
                            if (titlevalue.equalsIgnoreCase("MISS") || titlevalue.equalsIgnoreCase("MSTR")) {
                                Date fromDate = new Date(dpd.getDatePicker().getMinDate());
                                Date toDate = new Date(dpd.getDatePicker().getMaxDate());
                                Date selectedDate = Utils.parseToGetDate(edit_dob.getText().toString(), "yyyy-MM-dd");
                                if (selectedDate.before(fromDate)) {
                                    edit_dob.setText(Utils.parseDateFormat(fromDate, "yyyy-MM-dd"));
                                }
                            } else {
                                Date fromDate = new Date(dpd.getDatePicker().getMinDate());
                                Date toDate = new Date(dpd.getDatePicker().getMaxDate());
                                Date selectedDate = Utils.parseToGetDate(edit_dob.getText().toString(), "yyyy-MM-dd");
                                if (selectedDate.after(toDate)) {
                                    edit_dob.setText(Utils.parseDateFormat(toDate, "yyyy-MM-dd"));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            spinnernationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Reads the shown label from the row view. Any row other than the placeholder
                    // is turned into a country code through the database, and that code becomes
                    // nationalityvalue.
                    String value = ((TextView) view.findViewById(R.id.spinnertext)).getText().toString();
                    if (!value.equals(getString(R.string.nationality))) {
                        nationalityvalue = databaseHelper.getSpinnerCountryCode((((TextView) view.findViewById(R.id.spinnertext)).getText().toString()));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks one rule at a time in form order and stops at the first failure, so each click shows
     * one message. A name is rejected if it starts or ends with a space.
     */
    private boolean validateData() {
        if (titlespinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.select_title), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(firstname)) {
            fname.setError(getString(R.string.first_name));
            return false;
        } else if (fname.getText().toString().endsWith(" ") || fname.getText().toString().startsWith(" ")) {
            Toast.makeText(getApplicationContext(), getString(R.string.space_not_allowed_end), Toast.LENGTH_SHORT).show();
            fname.setError(getString(R.string.space_not_allowed_end));
            return false;
        } else if (TextUtils.isEmpty(lastname)) {
            lname.setError(getString(R.string.last_name));
            return false;
        } else if (lname.getText().toString().endsWith(" ") || lname.getText().toString().startsWith(" ")) {
            Toast.makeText(getApplicationContext(), getString(R.string.space_not_allowed_end), Toast.LENGTH_SHORT).show();
            lname.setError(getString(R.string.space_not_allowed_end));
            return false;
        } else if (spinnernationality.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.select_nationality), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(birthdate)) {
            edit_dob.setError(getString(R.string.dateof_birth));
            return false;
        }
        return true;
    }

    //update traveller
    private void editTraveller() {
        displayDialog(AddTraveller.this);
        String url = CONSTATNTS.UPDATE_SAVE_PASSENGER;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", travellerId);
            jsonObject.put("title", titlevalue);
            jsonObject.put("firstName", firstname);
            jsonObject.put("lastName", lastname);
            jsonObject.put("dateOfBirth", Utils.parseDate(birthdate, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss"));
            jsonObject.put("nationality", nationalityvalue);
            jsonObject.put("gender", usergender);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "PUT", AddTraveller.this, listener, "Addtravel", "Updatetravellerapi");
    }

    //add traveller
    private void callAddTraveller() {
        displayDialog(AddTraveller.this);
        String url = CONSTATNTS.SAVE_PASSENGER;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nationality", nationalityvalue);
            jsonObject.put("title", titlevalue);
            jsonObject.put("firstName", firstname);
            jsonObject.put("lastName", lastname);
            jsonObject.put("dateOfBirth", Utils.parseDate(birthdate, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss"));
            jsonObject.put("gender", usergender);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", AddTraveller.this, listener, "Addtraveller", "addtravellerapi");
    }

    //fetch saved passenger data
    private void callSavePassInfo() {
        displayDialog(AddTraveller.this);
        String url = CONSTATNTS.GET_SAVE_PASSENGER;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", AddTraveller.this, listener, "Addtraveller", "gettravellerapi");
    }

    /**
     * Resets the form to placeholders. Resetting the title spinner to position 0 does not clear
     * titlevalue, as the title listener leaves it alone for index 0.
     */
    public void clearTextfields() {
        fname.setText("");
        lname.setText("");
        spinnernationality.setSelection(0);
        edit_dob.setText("");
        titlespinner.setSelection(0);
    }

    /**
     * Scans the whole list without stopping, so if several entries share travellerId, the last one
     * fills the form. The stored names are saved before setText so the watchers compare against
     * them.
     */
    private void setTravelData() {
        if (travellerlist != null && travellerlist.size() > 0) {
            for (int i = 0; i < travellerlist.size(); i++) {
                if (travellerId == travellerlist.get(i).id) {
                    fnameChanged = travellerlist.get(i).firstName;
                    lNameChanged = travellerlist.get(i).lastName;
                    fname.setText(travellerlist.get(i).firstName);
                    lname.setText(travellerlist.get(i).lastName);
                    edit_dob.setText(Utils.parseDate(travellerlist.get(i).dateOfBirth, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"));
                    genderEdit = travellerlist.get(i).gender;
                    try {
                        if (travellerlist.get(i).title != null) {
                            // Turns the stored title code into a spinner label through
                            // Utils.titleNameWithPaxType, then selects the row with exactly that
                            // label.
                            String spinnerTitleName = Utils.titleNameWithPaxType(travellerlist.get(i).title, "", AddTraveller.this);
                            for (int k = 0; k < titlelist.size(); k++) {
                                if (spinnerTitleName.equals(titlelist.get(k).getSpinnervalue())) {
                                    titlespinner.setSelection(k);
                                    titleChange = spinnerTitleName;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (travellerlist.get(i).nationality != null) {
                            // Turns the stored nationality code into a country name through the
                            // database and selects the spinner row with exactly that name.
                            String spinnerCountryName = databaseHelper.getSpinnerCountryName(travellerlist.get(i).nationality);
                            for (int k = 0; k < nationalitylist.size(); k++) {
                                if (spinnerCountryName.equals(nationalitylist.get(k).getSpinnervalue())) {
                                    spinnernationality.setSelection(k);
                                    nationalityChange = spinnerCountryName;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    save.setText(getString(R.string.updatetext));
                    // Disables Save again after filling the fields, since setting the text may
                    // already have fired the change watchers.
                    if (editTravler) {
                        save.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Uses reflection to call the spinner's protected onDetachedFromWindow, which in the platform
     * Spinner closes an open dropdown. Any failure, such as a missing method, is printed and
     * ignored.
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
     * Only the nationality spinner gets the picker listeners, and they use country type 1.
     */
    private void setSpinclicks() {
        this.spinnernationality.setOnTouchListener(spinnerOnTouch);
        this.spinnernationality.setOnKeyListener(spinnerOnKey);
    }

    /**
     * The hide runs one second later on the current thread's looper, closing the dropdown that the
     * spinner opened from the same touch. Each counttype opens CountrySelActivity with its own
     * type extra and request code; any other value still schedules the hide but opens nothing.
     */
    private void gotoCountrySel(int counttype) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSpinnerDropDown(spinnernationality);
            }
        }, 1000);
        if (counttype == 1) {
            Intent countrysel = new Intent(this, CountrySelActivity.class);
            countrysel.putExtra("type", 2);
            startActivityForResult(countrysel, SELECT_NATIONALITY);
        } else if (counttype == 2) {
            Intent countrysel = new Intent(this, CountrySelActivity.class);
            countrysel.putExtra("type", 4);
            startActivityForResult(countrysel, SELECT_RES_COUNTRY);
        } else if (counttype == 3) {
            Intent countrysel = new Intent(this, CountrySelActivity.class);
            countrysel.putExtra("type", 5);
            startActivityForResult(countrysel, SELECT_ISSUE_COUNTRY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String countryName;
        String countryCode;
        String countryFullName;
        // Only the nationality request is handled, and a null data intent (such as the picker
        // closed without a result) changes nothing. resultCode is not checked.
        if (requestCode == SELECT_NATIONALITY) {
            if (data != null) {
                countryName = data.getStringExtra("cname");
                // Takes the "cname" extra as the nationality value. When the spinner's position
                // changes, its selection listener also runs and sets nationalityvalue from the
                // database lookup.
                nationalityvalue = countryName;
                countryCode = data.getStringExtra("ccode");
                countryFullName = data.getStringExtra("countryfull");
                // Selects the row whose label equals "countryfull". In edit mode Save is enabled
                // if that name differs from the stored nationality.
                for (int i = 0; i < nationalitylist.size(); i++) {
                    if (nationalitylist.get(i).getSpinnervalue().equals(countryFullName)) {
                        spinnernationality.setSelection(i);
                        if (editTravler) {
                            if (!countryFullName.equalsIgnoreCase(nationalityChange))
                                save.setEnabled(true);
                        }
                    }
                }
                Utils.e("TAG", "onActivityResult:nationalityvalue---> " + nationalityvalue);
            }
        }
    }

    /**
     * Posts a page-view event whose body comes from siteCoreViewEventJSon. The reply, tagged
     * postsiteCore, is ignored on success and on error.
     */
    public void siteCoreViewEvent(String pageNameP) {
        String url = "https://api.boxever.com/v1.2/events";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, siteCoreViewEventJSon(pageNameP), "Post", AddTraveller.this, listener, "Add Traveller", "postsiteCore");
    }

    /**
     * Builds a CLEAR_CART event. Any exception while building is printed, and the event is still
     * posted with the fields added so far. Its tag keeps onError from answering a failure with yet
     * another event.
     */
    private void siteCoreClearCart(String page) {
        String url = "https://api.boxever.com/v1.2/events";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", page);
            jsonObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", "" + jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "Post", AddTraveller.this, listener, "Add Traveller", "siteCoreClearCart");
    }

    /**
     * Returns false so the touch still reaches the spinner. The dropdown this opens is closed by
     * the delayed hide in gotoCountrySel.
     */
    private View.OnTouchListener spinnerOnTouch = (v, event) -> {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            gotoCountrySel(1);
        }
        return false;
    };

    /**
     * Only the D-pad center key opens the picker. Returning true consumes it so the spinner does
     * not open its own dropdown; all other keys pass through.
     */
    private View.OnKeyListener spinnerOnKey = (v, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            gotoCountrySel(1);
            return true;
        }
        return false;
    };

    /**
     * Same pattern as the first touch listener, but opens the picker with type 4 under
     * SELECT_RES_COUNTRY.
     */
    private View.OnTouchListener spinnerOnTouch2 = (v, event) -> {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            gotoCountrySel(2);
        }
        return false;
    };

    /**
     * Key version of the listener above: D-pad center opens the type 4 picker and is consumed.
     */
    private View.OnKeyListener spinnerOnKey2 = (v, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            gotoCountrySel(2);
            return true;
        }
        return false;
    };

    /**
     * Same pattern, opening the picker with type 5 under SELECT_ISSUE_COUNTRY.
     */
    private View.OnTouchListener spinnerOnTouch3 = (v, event) -> {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            gotoCountrySel(3);
        }
        return false;
    };

    /**
     * Key version for the type 5 picker. D-pad center is consumed, and other keys pass through.
     */
    private View.OnKeyListener spinnerOnKey3 = (v, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            gotoCountrySel(3);
            return true;
        }
        return false;
    };
    Date minDate = null;
}
