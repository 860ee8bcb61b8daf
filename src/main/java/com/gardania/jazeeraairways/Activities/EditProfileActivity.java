/*
 * Loads the signed-in user's profile from the server, shows it in an editable form, and sends
 * changes back as a profile update, a phone-number update or a password change. onCreate builds
 * one APIClientListener that handles every response by its tag string, requests the user details,
 * and fills the title, nationality, residence, city and dialling-code drop-downs from the local
 * country tables through loadData. When the details arrive, setProfileData fills the form and
 * records the loaded values in the *Change fields; text watchers, the date picker and
 * picker-activity results compare against these to re-enable the Update button that loading
 * disables. An empty country table triggers a download whose handler stores the countries,
 * rebuilds the lists and requests the details again. Tapping the nationality, residence or code
 * drop-down opens a separate country picker, and its result comes back through onActivityResult.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.gardania.jazeeraairways.Adapters.CityAdapter;
import com.gardania.jazeeraairways.Adapters.CountryAdapter;
import com.gardania.jazeeraairways.Models.CitiesModel;
import com.gardania.jazeeraairways.Models.CityValues;
import com.gardania.jazeeraairways.Models.CountrySpinnerModel;
import com.gardania.jazeeraairways.Models.CountryvaluesMode;
import com.gardania.jazeeraairways.Models.EditProfileAfterResetModel;
import com.gardania.jazeeraairways.Models.EditProfileBO;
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
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dialog, analytics-event and encryption helpers called without qualification here
 * (displayDialog, dismissDialog, ctaClick, showErrorDialog, customPopup, screenViewEvent,
 * siteCoreViewEventJSon, languagetype) are inherited, and encrypt is called as
 * BaseActivity.encrypt.
 */
public class EditProfileActivity extends BaseActivity
{
    private TextInputEditText passwordEdit, reenter_password;
    private EditText firstnameEdit, lastnameEdit, emai_idEdit, datebirthEdit, edit_mobile, city_townEdit, edit_current_password, edit_new_passsword, edit_retype_password;
    private ImageView closebtn, pass_nationality_drop_iv, pass_non_nationality_drop_iv1, pass_non_residence_drop_iv1, pass_title_drop_iv, pass_residence_drop_iv, pass_non_spinner_area_drop_iv1;
    private Button createaccount;
    private TextView genderEdit,savers_club_plan_edit;
    private TextView natinality_text, plan_details_text, residencespinner_text, spinner_area_text, subscription_category, subscriction_pack_duration, subscription_total_members, subscriction_valid_date;
    private ProgressBar progressBar;
    private LinearLayout savers_club_plan_layout,titlespinner_layout, reg_code_ll, child_passlayout, strenghtlayout;
    private RelativeLayout parent_layout, nationalityspinner_layout, residencespinner_layout, titlespinner_Relativelayout, nationality_not_get_value, residencespinner_not_get_value, spinner_area_not_get_value;
    private Spinner nationalityspinner, residencespinner, cityspinner, spinner_area, titlespinner;
    private CheckBox checkbox;

    /**
     * Residence drop-down entries: the residence placeholder at index 0, the first country whose
     * name contains "Kuwait" at index 1, then every other stored country sorted
     * case-insensitively.
     */
    private final ArrayList<CountrySpinnerModel> countrylist = new ArrayList<>();
    /**
     * Title drop-down entries: a placeholder and three titles, in a fixed order that the title
     * listener and setProfileData match by displayed text.
     */
    private final ArrayList<CountrySpinnerModel> titlelist = new ArrayList<>();
    /**
     * Nationality drop-down entries, laid out like countrylist: placeholder first, the "Kuwait"
     * entry second, the rest sorted.
     */
    private final ArrayList<CountrySpinnerModel> nationalitylist = new ArrayList<>();
    /**
     * City drop-down rows. loadData puts a placeholder at index 0; the "recourcecities" handler
     * clears the list, placeholder included, and refills it from the response.
     */
    private final ArrayList<CitiesModel> cititeslist = new ArrayList<>();
    /**
     * Dialling-code drop-down entries, each stored as "+" followed by the code, with a placeholder
     * at index 0 that is added only when the area-code table has rows.
     */
    private final ArrayList<CountrySpinnerModel> CustomListViewValuesArr = new ArrayList<>();
    /**
     * Values gathered for the update request. The non_* fields hold the name and code of a stored
     * nationality or residence that is missing from the local country table; callEditprofile and
     * updateMoengage fall back to them when no drop-down value was chosen.
     */
    private String mobilenum, emailaddres, firstname, lastname, titlevalue, gender, nationalityvalue, residencevalue, citytownvalue, isdCodeValue, non_residence_countryName, non_residence_countryCode, non_nationality_countryName, non_nationality_countryCode;
    private String birthdate, title, cityval;
    /**
     * Password fields read on the Update click; newpassword is also written to preferences once
     * the server confirms the change.
     */
    private String currentpass, newpassword, retypepassword;
    /**
     * Address key and the three address lines are read from the loaded profile and sent back
     * unchanged in callEditprofile, so a profile update keeps the stored lines.
     */
    private String addresskey, phonenumberkey, lineOne, lineTwo, lineThree;
    private String emailadd, phone;
    private MyDatabaseHelper databaseHelper;
    private APIClientListener listener;
    private String planExpireDate, memberShip, subscriptionPeriodTime;

    /**
     * Request codes passed to startActivityForResult in gotoCountrySel and matched in
     * onActivityResult to tell which drop-down the picked country belongs to.
     */
    int SELECT_NATIONALITY = 201;
    int SELECT_RES_COUNTRY = 202;
    int SELECT_ISD_CODE = 203;
    /**
     * Parts of the stored phone number split at load; the Update click compares them with the form
     * to decide whether the phone must be updated before the profile.
     */
    private String isdNumber, number;
    /**
     * Countries parsed from the "resourceCounty" download; each one is inserted into the local
     * table.
     */
    private List<CountryvaluesMode.Countryvalues> countryArray;
    /**
     * Loaded values kept for comparison with the form; a watcher or picker result that finds a
     * difference re-enables the Update button. A null value means nothing was loaded for that
     * field.
     */
    private String mobileNumChange;
    private String cityChange;
    /**
     * Account status read from the profile and sent back unchanged as "status" in callEditprofile.
     */
    private String activestate;
    private String residenceChange;
    private String titleChange, firstNameChange,lastNameChange;
    private String nationalityChange;
    private String createAcntChange;
    private String cityCodeChange;

    /**
     * Overlay views made visible over each field when the role code is "WWWC", alongside disabling
     * and greying the fields themselves.
     */
    private View fn_view, ln_view, email_view, datebirth_view, nationality_spinner_view, residence_spinner_view, city_townEdit_view, isd_code_view, phone_number_view;
    private ImageView travelimg;
    private SharedPreferences preferences;
    /**
     * Parsed "UserDetails" response. The "recourcecities" handler reads the first address's city
     * from it, so that response must be handled after this field is set.
     */
    private EditProfileBO editProfileBO;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The registration layout is reused; init hides its registration-only widgets and relabels
        // the button as an update button.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        getResources();
        databaseHelper = new MyDatabaseHelper(this);
        init();
        // Fonts are loaded before the static font fields of AppController are read by the
        // setTypeface calls below.
        AppController.getInstance().loadFonts();
        firstnameEdit.setTypeface(AppController.regularFont);
        lastnameEdit.setTypeface(AppController.regularFont);
        emai_idEdit.setTypeface(AppController.regularFont);
        datebirthEdit.setTypeface(AppController.regularFont);
        natinality_text.setTypeface(AppController.regularFont);
        spinner_area_text.setTypeface(AppController.regularFont);
        residencespinner_text.setTypeface(AppController.regularFont);
        edit_mobile.setTypeface(AppController.regularFont);
        city_townEdit.setTypeface(AppController.regularFont);
        passwordEdit.setTypeface(AppController.regularFont);
        reenter_password.setTypeface(AppController.regularFont);
        datebirthEdit.setTypeface(AppController.regularFont);
        checkbox.setTypeface(AppController.regularFont);
        edit_new_passsword.setTypeface(AppController.regularFont);
        edit_retype_password.setTypeface(AppController.regularFont);
        edit_current_password.setTypeface(AppController.regularFont);

        plan_details_text.setTypeface(AppController.mediumFont);
        subscription_category.setTypeface(AppController.mediumFont);
        subscriction_pack_duration.setTypeface(AppController.regularFont);
        subscription_total_members.setTypeface(AppController.regularFont);
        subscriction_valid_date.setTypeface(AppController.regularFont);
        savers_club_plan_edit.setTypeface(AppController.mediumFont);


        //region savers
        if (Utils.getSaverClubMemberDetailsResponse != null && Utils.getSaverClubMemberDetailsResponse.plan != null )
        {
            // The member-count text depends on the plan's beneficiary count and on word order.
            // languagelocale is checked first, devicelocale only when it is null, and if both are
            // null the text is left unset. For example, a count of 3 in a non-Arabic locale gives
            // "3 " + members + " " + included, while Arabic gives included + " 3 " + members.
            if (Utils.getSaverClubMemberDetailsResponse.plan.maxBeneficiaries == 1)
            {
                // With exactly one member, Arabic shows the member text alone, while other
                // languages prefix it with the count "1 ".
                if (Utils.languagelocale != null)
                {
                    if (Utils.languagelocale.equals("ar"))
                    {
                        subscription_total_members.setText(getString(R.string.member_include_text));
                    }
                    else
                    {
                        subscription_total_members.setText(Utils.getSaverClubMemberDetailsResponse.plan.maxBeneficiaries + " " + getString(R.string.member_include_text));
                    }
                }
                else if (Utils.devicelocale != null)
                {
                    if (Utils.devicelocale.equals("ar"))
                    {
                        subscription_total_members.setText(getString(R.string.member_include_text));

                    }
                    else
                    {
                        subscription_total_members.setText(Utils.getSaverClubMemberDetailsResponse.plan.maxBeneficiaries + " " + getString(R.string.member_include_text));
                    }
                }
            }
            else
            {
                // The count is turned into text once so both locale branches can place it
                // differently in the sentence.
                String members = String.valueOf(Utils.getSaverClubMemberDetailsResponse.plan.maxBeneficiaries);
                if (Utils.languagelocale != null)
                {
                    if (Utils.languagelocale.equals("ar"))
                    {
                        subscription_total_members.setText(getString(R.string.included) + " " + members + " " + getString(R.string.members));
                    }
                    else
                    {
                        subscription_total_members.setText(members + " " + getString(R.string.members) + " " + getString(R.string.included));
                    }
                }
                else if (Utils.devicelocale != null)
                {
                    if (Utils.devicelocale.equals("ar"))
                    {
                        subscription_total_members.setText(getString(R.string.included) + " " + members + " " + getString(R.string.members));
                    }
                    else
                    {
                        subscription_total_members.setText(members + " " + getString(R.string.members) + " " + getString(R.string.included));
                    }
                }
            }

            //Single1, Dual2, FamilyA3, FamilyB 4
            if (Utils.getSaverClubMemberDetailsResponse.plan.membership == 1)
            {
                // Membership codes 1 to 4 pick the plan name text; any other code leaves
                // memberShip null, and setText then shows nothing for it.
                memberShip = getString(R.string.single_plan_text);
            }
            else if (Utils.getSaverClubMemberDetailsResponse.plan.membership == 2)
            {
                memberShip = getString(R.string.dual_plan_text);
            }
            else if (Utils.getSaverClubMemberDetailsResponse.plan.membership == 3)
            {
                memberShip = getString(R.string.family_A_plan_text);
            }
            else if (Utils.getSaverClubMemberDetailsResponse.plan.membership == 4)
            {
                memberShip = getString(R.string.family_B_plan_text);
            }

            // Billing period 1 is shown as monthly and 2 as yearly; other values leave
            // subscriptionPeriodTime null.
            if (Utils.getSaverClubMemberDetailsResponse.plan.billingPeriod == 1)
            {
                subscriptionPeriodTime = getString(R.string.monthly_subscrition_text);
            }
            else if (Utils.getSaverClubMemberDetailsResponse.plan.billingPeriod == 2)
            {
                subscriptionPeriodTime = getString(R.string.yearly_subscription_text);
            }

            try
            {
                // The raw expiry string is kept in the field first, so a value that fails to parse
                // is still displayed as received.
                planExpireDate = Utils.getSaverClubMemberDetailsResponse.plan.planExpiry;
                // The 'Z' is a quoted literal, so the timestamp is read in the device's time zone
                // and written back in the same zone, turning yyyy-MM-ddTHH:mm:ssZ into dd-MM-yyyy
                // without shifting the day.
                Date expdate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(planExpireDate);
                planExpireDate = new SimpleDateFormat("dd-MM-yyyy").format(expdate);

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        //endregion


        String isdcodes = Utils.tokenRoleCode;
        if (isdcodes != null && !isdcodes.isEmpty() && isdcodes.equalsIgnoreCase("WWWC"))
        {
            // The savers-club plan section is shown only for the "WWWC" role code; the same code
            // locks the profile fields further down.
            savers_club_plan_layout.setVisibility(View.VISIBLE);
        }
        else
        {
            savers_club_plan_layout.setVisibility(View.GONE);
        }



        // The expiry date is wrapped in <b> tags and passed through Html.fromHtml so only the date
        // appears bold after the expiry label.
        subscriction_valid_date.setText(Html.fromHtml(getText(R.string.expire_text) + " <b>" + planExpireDate + "</b>"));
        subscription_category.setText(memberShip);
        subscriction_pack_duration.setText(subscriptionPeriodTime);

        //region savers plan edit
        try
        {
            // Opens the plan-management web page in an external browser. The address depends on
            // the language (languagelocale first, then devicelocale) and on whether
            // CONSTATNTS.stageURL equals the staging host; Arabic on staging keeps the initial
            // default address.
            savers_club_plan_edit.setOnClickListener(v ->
            {
                String myUrl = "https://uat-subscriptions.example/ar-kw/j9/subscriptions/spa/private-page/wallets";
                if (Utils.languagelocale != null)
                {
                    if (Utils.languagelocale.equals("ar"))
                    {
                        if (!CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.example/"))
                        {
                            myUrl = "https://savers.example/ar-kw/j9/subscriptions/spa/private-page/wallets";
                        }
                    }
                    else
                    {
                        if (!CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.example/"))
                        {
                            myUrl = "https://savers.example/en/j9/subscriptions/spa/private-page/wallets";
                        }
                        else
                        {
                            myUrl = "https://uat-subscriptions.example/en/j9/subscriptions/spa/private-page/wallets";
                        }
                    }
                }
                else if (Utils.devicelocale != null)
                {
                    if (Utils.devicelocale.equals("ar"))
                    {
                        if (!CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.example/"))
                        {
                            myUrl = "https://savers.example/ar-kw/j9/subscriptions/spa/private-page/wallets";
                        }
                    }
                    else
                    {
                        if (!CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.example/"))
                        {
                            myUrl = "https://savers.example/en/j9/subscriptions/spa/private-page/wallets";
                        }
                        else
                        {
                            myUrl = "https://uat-subscriptions.example/en/j9/subscriptions/spa/private-page/wallets";
                        }
                    }
                }
                else
                {
                    // With no language set at all, the intent is started with an empty URI.
                    myUrl = "";
                }

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(myUrl));
                startActivity(i);
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        //endregion

        //region listener
        listener = new APIClientListener()
        {
            // Single callback for every request this screen sends; the tag passed with each
            // request selects the branch. Event-post tags ("postsiteCore", "siteCoreClearCart")
            // are accepted and ignored.
            @Override
            public void onSuccessResponse(String response, String tag)
            {

                // Profile update succeeded: the new name and email are written to preferences, the
                // local profile row is replaced, analytics are updated and the screen closes. A
                // missing part of the response (an empty list or null object) throws, which shows
                // the generic error toast and leaves the screen open.
                if ("editdetails".equalsIgnoreCase(tag))
                {
                    // Analytics are updated from the fields captured at submit time, once the
                    // response below has been parsed.
                    try
                    {

                        // Every value below is read through the first element of the response list
                        // and of the email, address and phone lists, so each of those lists must
                        // have at least one entry.
                        EditProfileAfterResetModel user = new Gson().fromJson(response, EditProfileAfterResetModel.class);

                        SharedPreferences preferences = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        // Both the key and the value go through encrypt, so readers must encrypt
                        // the key the same way to find the entry, as the password branch does with
                        // its remember-me keys.
                        editor.putString(BaseActivity.encrypt("username"), BaseActivity.encrypt(user.getResponse().get(0).getUserEditDetails().getData().getUserPersonSet().getEmailAddresses().get(0).getEmail()));
                        editor.putString(BaseActivity.encrypt("firstname"), BaseActivity.encrypt(user.getResponse().get(0).getUserEditDetails().getData().getUserPersonSet().getName().getFirst()));
                        editor.putString(BaseActivity.encrypt("lastname"), BaseActivity.encrypt(user.getResponse().get(0).getUserEditDetails().getData().getUserPersonSet().getName().getLast()));
                        editor.apply();

                        // Deleting before inserting keeps a single stored profile row instead of
                        // adding one per update.
                        databaseHelper.deleterUSerprofile();
                        databaseHelper.insertuserprofile(user.getResponse().get(0).getUserEditDetails().getData().getUserPersonSet().getName().getTitle()
                                , user.getResponse().get(0).getUserEditDetails().getData().getUserPersonSet().getName().getFirst()
                                , user.getResponse().get(0).getUserEditDetails().getData().getUserPersonSet().getName().getLast()
                                , user.getResponse().get(0).getUserEditDetails().getData().getUserPersonSet().getDetails().getGender()
                                , user.getResponse().get(0).getUserEditDetails().getData().getUserPersonSet().getDetails().getDateOfBirth()
                                , user.getResponse().get(0).getUserEditDetails().getData().getUserPersonSet().getDetails().getNationality()
                                , user.getResponse().get(0).getUserEditDetails().getData().getUserPersonSet().getDetails().getResidentCountry()
                                , user.getResponse().get(0).getUserEditDetails().getData().getUserPersonSet().getEmailAddresses().get(0).getEmail()
                                , user.getResponse().get(0).getUserEditDetails().getData().getUserPersonSet().getAddresses().get(0).getCity()
                                , user.getResponse().get(0).getUserEditDetails().getData().getUserPersonSet().getPhoneNumbers().get(0).getNumber());

                        // updateMoengage uses the form values captured on the Update click, plus
                        // emailadd from the last details load, not values from this response.
                        updateMoengage();
                        setupClevertapProfile(firstname + " " + lastname);
                        dismissDialog();

                        Toast.makeText(getApplicationContext(), getString(R.string.usereditmessage), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    catch (Exception e)
                    {
                        // On any failure the dialog is dismissed and the screen stays open so the
                        // user can retry.
                        e.printStackTrace();
                        dismissDialog();
                        Toast.makeText(getApplicationContext(), getString(R.string.unknown), Toast.LENGTH_SHORT).show();
                    }
                }
                else if ("recourcecities".equalsIgnoreCase(tag))
                {
                    // Builds city rows from the response array and replaces the whole list,
                    // including the placeholder that loadData added at index 0.
                    progressBar.setVisibility(View.GONE);
                    CityValues[] user = new Gson().fromJson(response, CityValues[].class);
                    // Clearing first keeps repeated city responses from appending duplicate rows.
                    cititeslist.clear();

                    for (CityValues userListObj1 : user)
                    {
                        CitiesModel b = new CitiesModel();
                        b.setCitname(userListObj1.nameofcity);
                        b.setCitycode(userListObj1.cityCode);
                        b.setStatus(userListObj1.cityActive);
                        cititeslist.add(b);
                    }

                    CityAdapter cityadapter = new CityAdapter(EditProfileActivity.this, R.layout.spinner_rows, cititeslist);
                    cityspinner.setAdapter(cityadapter);
                    // Reads the stored city from the parsed details, so editProfileBO must already
                    // be set by the "UserDetails" handler.
                    String citiesvalue = editProfileBO.data.userPerson.addresses.get(0).city;

                    if (citiesvalue != null)
                    {
                        // The loop does not stop at a match, so if a city name appears twice the
                        // later row is selected.
                        for (int i = 0; i < cititeslist.size(); i++)
                        {
                            if (citiesvalue != null)
                            {
                                if (citiesvalue.equals(cititeslist.get(i).getCitname()))
                                {
                                    cityspinner.setSelection(i);
                                }
                            }
                        }
                    }
                    else
                    {
                        cityspinner.setSelection(0);
                    }

                    // Replaces the city listener set in loadData; from now on selection only sets
                    // the row text and no longer recolours the placeholder grey or a chosen city
                    // blue.
                    cityspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                    {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, final View view, final int position, final long id)
                        {
                            ((TextView) view.findViewById(R.id.spinnertext)).setText(cititeslist.get(position).getCitname());
                        }

                        @Override
                        public void onNothingSelected(final AdapterView<?> parent)
                        {

                        }
                    });
                }
                else if ("UserDetails".equalsIgnoreCase(tag))
                {
                    // setProfileData fills the form from the raw response, and the same response
                    // is then parsed again below to refresh the local database.
                    dismissDialog();
                    setProfileData(response);
                    final Gson gson = new Gson();

                    // Kept in a field so the city handler can read the stored city later.
                    editProfileBO = gson.fromJson(response, EditProfileBO.class);

                    if (editProfileBO != null)
                    {
                        // The stored profile is refreshed only when a row already exists and its
                        // email matches the server's first email, ignoring case; with no stored
                        // row nothing is written.
                        Cursor cursor = databaseHelper.getUserdetails();
                        if (cursor != null)
                        {
                            if (cursor.getCount() > 0)
                            {
                                String storedEmail = cursor.getString(cursor.getColumnIndex("useremail"));
                                // An email mismatch means the cached profile belongs to a
                                // different account, so the error branch is taken instead of
                                // overwriting the cache.
                                if (storedEmail != null && storedEmail.equalsIgnoreCase(editProfileBO.data.userPerson.emailList.get(0).email))
                                {
                                    // The server's customer number is saved in its own preferences
                                    // file for use outside this screen.
                                    SharedPreferences cutomernoPref = getSharedPreferences("CustomerNumberPref", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor customerNumber = cutomernoPref.edit();
                                    customerNumber.putString("CustomerNumber", editProfileBO.data.userPerson.customerNumber);
                                    customerNumber.apply();

                                    // When a list is empty, emailadd, phone or cityval keep their
                                    // previous values (null on the first load) and those are
                                    // stored as-is.
                                    if (editProfileBO.data.userPerson.emailList != null && editProfileBO.data.userPerson.emailList.size() > 0)
                                    {
                                        emailadd = editProfileBO.data.userPerson.emailList.get(0).email;
                                    }

                                    if (editProfileBO.data.userPerson.phoneNumbersList != null && editProfileBO.data.userPerson.phoneNumbersList.size() > 0)
                                    {
                                        phone = editProfileBO.data.userPerson.phoneNumbersList.get(0).number;
                                    }

                                    if (editProfileBO.data.userPerson.addresses != null && editProfileBO.data.userPerson.addresses.size() > 0)
                                    {
                                        if (editProfileBO.data.userPerson.addresses.get(0).city != null)
                                        {
                                            cityval = editProfileBO.data.userPerson.addresses.get(0).city;
                                        }
                                    }


                                    // Same delete-then-insert step as after an update, keeping one
                                    // profile row.
                                    databaseHelper.deleterUSerprofile();
                                    databaseHelper.insertuserprofile(editProfileBO.data.userPerson.name.title
                                            , editProfileBO.data.userPerson.name.first
                                            , editProfileBO.data.userPerson.name.last
                                            , editProfileBO.data.userPerson.dobDetails.gender
                                            , editProfileBO.data.userPerson.dobDetails.dateOfBirth
                                            , editProfileBO.data.userPerson.dobDetails.nationality
                                            , editProfileBO.data.userPerson.dobDetails.residentCountry
                                            , emailadd, cityval, phone);

                                    List<EditProfileBO.TravelDocuments> list = editProfileBO.data.userPerson.travelDocumentslist;

                                    // Travel documents are replaced only when the server sends a
                                    // list: a null list keeps the stored documents, while an empty
                                    // list clears them.
                                    if (list != null)
                                    {
                                        databaseHelper.deleteTraveldocs();
                                        for (int i = 0; i < list.size(); i++)
                                        {
                                            databaseHelper.inserttraveldocs(list.get(i).birthCountry, list.get(i).issuedByCode, list.get(i).documentTypeCode, list.get(i).issuedDate, list.get(i).expirationDate, list.get(i).number);
                                        }
                                    }
                                }
                                else
                                {
                                    // Shows the timeout text to the user and also logs a popup
                                    // event with the same text.
                                    showErrorDialog(EditProfileActivity.this, getString(R.string.request_timeout));
                                    customPopup("Edit Profile", "Profile Details", getString(R.string.request_timeout));
                                }
                            }
                        }
                    }

                }
                else if ("editpassword".equalsIgnoreCase(tag))
                {
                    // The dialog is dismissed before parsing, so a response that is not "true"
                    // just leaves the screen open with no message.
                    dismissDialog();
                    try
                    {
                        JSONObject jsonObject1 = new JSONObject(response);
                        JSONObject jsondata = jsonObject1.getJSONObject("data");
                        String status = jsondata.getString("userChangePasswordv2");
                        // The status is compared as text; only "true" saves the password and
                        // closes the screen.
                        if (status.equals("true"))
                        {
                            preferences = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            // The new password replaces the stored login password in encrypted
                            // form, so a later automatic login uses it.
                            editor.putString(BaseActivity.encrypt("password"), BaseActivity.encrypt(newpassword));
                            editor.apply();

                            // Both remember-me entries are read with an encrypted "default"
                            // fallback, and the remembered password is overwritten only when both
                            // pass the check below.
                            String isRememberUsername = preferences.getString(BaseActivity.encrypt("rememberusername"), BaseActivity.encrypt("default"));
                            String isRememberPassword = preferences.getString(BaseActivity.encrypt("rememberpassword"), BaseActivity.encrypt("default"));
                            if (!isRememberPassword.equals("default") && !isRememberUsername.equals("default"))
                            {
                                editor.putString(BaseActivity.encrypt("rememberpassword"), BaseActivity.encrypt(newpassword));
                                editor.apply();
                            }

                            Toast.makeText(getApplicationContext(), getString(R.string.password_changed), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                    catch (final JSONException e)
                    {
                        e.printStackTrace();
                    }

                }
                else if (tag.equalsIgnoreCase("resourceCounty"))
                {
                    // Downloaded countries are inserted row by row into the local table, after
                    // which the existing comment below explains the rebuild.
                    Gson gson = new Gson();
                    CountryvaluesMode countryList = gson.fromJson(response, CountryvaluesMode.class);
                    countryArray = new ArrayList<>();
                    countryArray = countryList.countryvalues;

                    for (int i = 0; i < countryArray.size(); i++)
                    {
                        // Each country row stores its code, English and Arabic names, dialling
                        // code, name-with-code label, currency and three-letter code in that
                        // argument order.
                        databaseHelper.insertCountry(countryArray.get(i).countryCode, countryArray.get(i).countryName, countryArray.get(i).arabicCountryName, countryArray.get(i).isdCode, countryArray.get(i).countryNameWithISDCode, countryArray.get(i).currencyCode, countryArray.get(i).countryCode3C);
                    }

                    dismissDialog();
                    // The lists were built from the empty table, and a profile read before this
                    // showed its countries and code as plain text. The lists are built again from
                    // the stored countries, the drop-downs shown again, and the profile read again
                    // to select its values in them.
                    cititeslist.clear();
                    titlelist.clear();
                    nationalitylist.clear();
                    countrylist.clear();
                    CustomListViewValuesArr.clear();
                    loadData();
                    nationalityspinner_layout.setVisibility(View.VISIBLE);
                    natinality_text.setVisibility(View.GONE);
                    pass_non_nationality_drop_iv1.setVisibility(View.GONE);
                    residencespinner_layout.setVisibility(View.VISIBLE);
                    residencespinner_text.setVisibility(View.GONE);
                    pass_non_residence_drop_iv1.setVisibility(View.GONE);
                    spinner_area.setVisibility(View.VISIBLE);
                    spinner_area_text.setVisibility(View.GONE);
                    pass_non_spinner_area_drop_iv1.setVisibility(View.GONE);
                    callGetUserDetails();
                }
                else if (tag.equalsIgnoreCase("editphone"))
                {
                    // The phone update has succeeded, so the profile update follows; the profile
                    // is never sent when the phone update fails, because errors go to onError
                    // instead.
                    callEditprofile();
                }
                else if (tag.equalsIgnoreCase("postsiteCore"))
                {
                }
                else if(tag.equalsIgnoreCase("siteCoreClearCart")){}

            }

            @Override
            public void onError(String error, String tag)
            {
                // Every error closes the progress dialog first, whatever its tag.
                dismissDialog();
                // Errors from the two event posts and the generic network and error messages are
                // not shown. Excluding "siteCoreClearCart" also keeps a failed clear-cart post
                // from sending another one.
                if (!tag.equalsIgnoreCase("postsiteCore")&& !tag.equalsIgnoreCase("siteCoreClearCart")&& !error.equalsIgnoreCase(getString(R.string.network_error)) && !error.equalsIgnoreCase(getString(R.string.error_msg)))
                {
                    showErrorDialog(EditProfileActivity.this, error);
                    customPopup("Edit Profile", "Profile Details", error);
                    // Any shown error is followed by a clear-cart event for this screen.
                    siteCoreClearCart("Edit Profile");
                }
            }
        };
        //endregion

        strenghtlayout.setVisibility(View.GONE);
        // The details request goes out before loadData; setProfileData later searches the
        // drop-down lists that loadData fills to select the stored values.
        callGetUserDetails();
        loadData();

        // lock the profile fields for the WWWC role
        try
        {
            // For the "WWWC" role every profile field is disabled and greyed, with an overlay view
            // over each, so only the password section stays editable.
            if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))
            {
                // Both the spinner and its wrapping layout are greyed so the whole row looks
                // locked.
                titlespinner.setEnabled(false);
                titlespinner.setBackgroundColor(getResources().getColor(R.color.non_editable_gray_color));
                titlespinner_Relativelayout.setBackgroundColor(getResources().getColor(R.color.non_editable_gray_color));

                firstnameEdit.setEnabled(false);
                firstnameEdit.setBackgroundColor(getResources().getColor(R.color.non_editable_gray_color));
                fn_view.setVisibility(View.VISIBLE);

                lastnameEdit.setEnabled(false);
                lastnameEdit.setBackgroundColor(getResources().getColor(R.color.non_editable_gray_color));
                ln_view.setVisibility(View.VISIBLE);

                emai_idEdit.setEnabled(false);
                emai_idEdit.setBackgroundColor(getResources().getColor(R.color.non_editable_gray_color));
                email_view.setVisibility(View.VISIBLE);

                datebirthEdit.setEnabled(false);
                datebirthEdit.setBackgroundColor(getResources().getColor(R.color.non_editable_gray_color));
                datebirth_view.setVisibility(View.VISIBLE);

                nationalityspinner.setEnabled(false);
                nationalityspinner.setBackgroundColor(getResources().getColor(R.color.non_editable_gray_color));
                nationality_spinner_view.setVisibility(View.VISIBLE);

                pass_nationality_drop_iv.setVisibility(View.VISIBLE);
                pass_residence_drop_iv.setVisibility(View.VISIBLE);
                pass_title_drop_iv.setVisibility(View.VISIBLE);

                residencespinner.setEnabled(false);
                residencespinner.setBackgroundColor(getResources().getColor(R.color.non_editable_gray_color));
                residence_spinner_view.setVisibility(View.VISIBLE);

                city_townEdit.setEnabled(false);
                city_townEdit.setBackgroundColor(getResources().getColor(R.color.non_editable_gray_color));
                city_townEdit_view.setVisibility(View.VISIBLE);

                spinner_area.setEnabled(false);
                // The dialling-code spinner is disabled, but the grey background goes on its
                // wrapping layout rather than on the spinner itself.
                reg_code_ll.setBackgroundColor(getResources().getColor(R.color.non_editable_gray_color));
                isd_code_view.setVisibility(View.VISIBLE);

                edit_mobile.setEnabled(false);
                edit_mobile.setBackgroundColor(getResources().getColor(R.color.non_editable_gray_color));
                phone_number_view.setVisibility(View.VISIBLE);

                natinality_text.setEnabled(false);
                nationality_not_get_value.setBackgroundColor(getResources().getColor(R.color.non_editable_gray_color));
                residencespinner_text.setEnabled(false);
                residencespinner_not_get_value.setBackgroundColor(getResources().getColor(R.color.non_editable_gray_color));
                spinner_area_text.setEnabled(false);
                spinner_area_not_get_value.setBackgroundColor(getResources().getColor(R.color.non_editable_gray_color));

            }
            else
            {
                // The other roles get every field enabled with the overlays hidden; backgrounds
                // and drop icons are left as the layout defines them.
                titlespinner.setEnabled(true);

                firstnameEdit.setEnabled(true);
                fn_view.setVisibility(View.GONE);

                lastnameEdit.setEnabled(true);
                ln_view.setVisibility(View.GONE);

                emai_idEdit.setEnabled(true);
                email_view.setVisibility(View.GONE);

                datebirthEdit.setEnabled(true);
                datebirth_view.setVisibility(View.GONE);

                nationalityspinner.setEnabled(true);
                nationality_spinner_view.setVisibility(View.GONE);

                residencespinner.setEnabled(true);
                residence_spinner_view.setVisibility(View.GONE);

                city_townEdit.setEnabled(true);
                city_townEdit_view.setVisibility(View.GONE);

                spinner_area.setEnabled(true);
                isd_code_view.setVisibility(View.GONE);

                edit_mobile.setEnabled(true);
                phone_number_view.setVisibility(View.GONE);

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            // These watchers only ever enable the Update button; nothing here disables it again
            // after the user restores the original text.
            firstnameEdit.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {

                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    String fn = firstnameEdit.getText().toString().trim();
                    // Compares trimmed input with the loaded first name, ignoring case, which
                    // relies on setProfileData having set firstNameChange.
                    if (!firstNameChange.equalsIgnoreCase(fn))
                    {
                        createaccount.setEnabled(true);
                    }
                }
            });
            lastnameEdit.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {

                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    String ln = lastnameEdit.getText().toString().trim();
                    if (!lastNameChange.equalsIgnoreCase(ln))
                    {
                        createaccount.setEnabled(true);
                    }
                }
            });
            city_townEdit.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {

                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    // With no loaded city, cityChange stays null and editing the city never
                    // enables the button from this watcher.
                    String ct = city_townEdit.getText().toString().trim();
                    if (cityChange != null)
                    {
                        if (!cityChange.equalsIgnoreCase(ct))
                        {
                            createaccount.setEnabled(true);
                        }
                    }
                }
            });
            edit_mobile.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {

                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    String mn = edit_mobile.getText().toString().trim();
                    // A null loaded number counts as a change, so any typing in the phone field
                    // enables the button.
                    if (mobileNumChange == null || !mobileNumChange.equalsIgnoreCase(mn))
                    {
                        createaccount.setEnabled(true);
                    }
                }
            });
            edit_retype_password.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {

                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    // Enables the button once the retyped password equals the new one ignoring
                    // case; validatePassword later requires an exact, case-sensitive match.
                    String retype = edit_retype_password.getText().toString().trim();
                    String old = edit_current_password.getText().toString().trim();
                    String newpass = edit_new_passsword.getText().toString().trim();
                    if (retype.equalsIgnoreCase(newpass))
                    {
                        createaccount.setEnabled(true);
                    }
                }
            });

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The screen finishes before the click event is logged; the event call still runs because
        // finish only schedules the close.
        closebtn.setOnClickListener(v ->
        {
            finish();
            ctaClick("Close", "Edit Profile", "Profile Details");
        });

        // Opens the picker limited to dates at least 12 years ago with no lower bound. birthdate
        // is read before the user picks, so it holds the old date that the picker callback
        // compares against.
        datebirthEdit.setOnClickListener(v ->
        {
            onpenCalender(0, 12, datebirthEdit);
            birthdate = datebirthEdit.getText().toString();
            ctaClick("Date of Birth", "Edit Profile", "Profile Details");
        });

        // Reads every field once per click so the validators, request builders and analytics all
        // use the same snapshot.
        createaccount.setOnClickListener(v ->
        {
            firstname = firstnameEdit.getText().toString();
            lastname = lastnameEdit.getText().toString();
            mobilenum = edit_mobile.getText().toString();
            emailaddres = emai_idEdit.getText().toString();
            currentpass = edit_current_password.getText().toString();
            newpassword = edit_new_passsword.getText().toString();
            retypepassword = edit_retype_password.getText().toString();
            birthdate = datebirthEdit.getText().toString();
            citytownvalue = city_townEdit.getText().toString();

            // Any trailing space in first name, last name or city blocks the whole submission with
            // a toast, and nothing is sent.
            if (firstname.endsWith(" ") || lastname.endsWith(" ") || citytownvalue.endsWith(" "))
            {
                Toast.makeText(getApplicationContext(), getString(R.string.space_not_allowed_end), Toast.LENGTH_SHORT).show();
            }
            else
            {
                // A non-empty current password sends only the password change; profile edits made
                // in the same session are not sent on that click.
                if (currentpass.length() > 0)
                {
                    if (validatePassword())
                    {
                        changepassword();
                    }

                }
                else
                {
                    if (validateData())
                    {
                        // When the number or dialling code differs from the values split at load,
                        // the phone is updated first and its success handler sends the profile;
                        // otherwise the profile is sent directly. With no stored number there is
                        // nothing to compare, so the profile alone is sent.
                        if (number != null && isdNumber != null)
                        {
                            if (!number.equals(mobilenum) || !isdNumber.equals(isdCodeValue))
                            {
                                callEditphoneNumber();
                            }
                            else
                            {
                                callEditprofile();
                            }
                        }
                        else
                        {
                            callEditprofile();
                        }
                    }
                }
                // The Update event is logged whether or not validation passed.
                ctaClick("Update", "Edit Profile", "Profile Details");
            }
        });

        // Toggles the password section and rotates the arrow icon to 180 degrees when opening and
        // back to 360 when closing.
        parent_layout.setOnClickListener(v ->
        {
            if (child_passlayout.getVisibility() == View.VISIBLE)
            {
                child_passlayout.setVisibility(View.GONE);
                travelimg.animate().rotation(360).start();
                ctaClick("Expand Password", "Edit Profile", "Profile Details");
            }
            else if (child_passlayout.getVisibility() == View.GONE)
            {
                child_passlayout.setVisibility(View.VISIBLE);
                travelimg.animate().rotation(180).start();
                ctaClick("Close Password", "Edit Profile", "Profile Details");
            }
        });

        // Both view events are sent once per creation; the second posts to an external events
        // endpoint through the same listener, whose response is ignored.
        screenViewEvent("Edit Profile", "Profile Details");
        siteCoreViewEvent("Edit Profile");

    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * Binds every view, hides the registration-only widgets of the shared layout, and wires the
     * drop-down touch handlers.
     */
    private void init()
    {
        firstnameEdit = findViewById(R.id.fname);
        lastnameEdit = findViewById(R.id.lname);
        emai_idEdit = findViewById(R.id.emai_id);
        datebirthEdit = findViewById(R.id.datebirth);
        edit_mobile = findViewById(R.id.edit_mobile);
        passwordEdit = findViewById(R.id.password);
        reenter_password = findViewById(R.id.reenter_password);
        TextInputLayout password_layout = findViewById(R.id.password_text_input);
        TextInputLayout re_password_layout = findViewById(R.id.repassword_text_input);
        TextView headingtext = findViewById(R.id.heading_text);
        TextView terms_condition = findViewById(R.id.terms);
        createaccount = findViewById(R.id.createaccount);
        checkbox = findViewById(R.id.checkbox);
        nationalityspinner = findViewById(R.id.nationalityspinner);
        residencespinner = findViewById(R.id.residencespinner);
        cityspinner = findViewById(R.id.cityspinner);
        spinner_area = findViewById(R.id.spinner_area);
        titlespinner = findViewById(R.id.titlespinner);
        closebtn = findViewById(R.id.closebtn);
        progressBar = findViewById(R.id.progressBar);
        TextView create_account = findViewById(R.id.create_account);
        LinearLayout password_lay = findViewById(R.id.password_layout);
        edit_current_password = findViewById(R.id.edit_current_password);
        titlespinner_Relativelayout = findViewById(R.id.titlespinner_Relativelayout);
        edit_new_passsword = findViewById(R.id.edit_new_passsword);
        edit_retype_password = findViewById(R.id.edit_retype_password);
        travelimg = findViewById(R.id.tavelimg);
        parent_layout = findViewById(R.id.parent_layout);
        child_passlayout = findViewById(R.id.child_passlayout);
        strenghtlayout = findViewById(R.id.strenghtlayout);
        city_townEdit = findViewById(R.id.city_townEdit);
        genderEdit = findViewById(R.id.genderEdit);
        savers_club_plan_layout = findViewById(R.id.savers_club_plan_layout);
        savers_club_plan_edit = findViewById(R.id.savers_club_plan_edit);
        plan_details_text = findViewById(R.id.plan_details_text);
        natinality_text = findViewById(R.id.natinality_text);
        spinner_area_text = findViewById(R.id.spinner_area_text);
        nationality_not_get_value = findViewById(R.id.nationality_not_get_value);
        residencespinner_not_get_value = findViewById(R.id.residencespinner_not_get_value);
        pass_non_nationality_drop_iv1 = findViewById(R.id.pass_non_nationality_drop_iv1);
        residencespinner_text = findViewById(R.id.residencespinner_text);
        pass_non_residence_drop_iv1 = findViewById(R.id.pass_non_residence_drop_iv1);
        spinner_area_not_get_value = findViewById(R.id.spinner_area_not_get_value);
        pass_non_spinner_area_drop_iv1 = findViewById(R.id.pass_non_spinner_area_drop_iv1);
        reg_code_ll = findViewById(R.id.reg_code_ll);
        titlespinner_layout = findViewById(R.id.titlespinner_layout);

        nationalityspinner_layout = findViewById(R.id.nationalityspinner_layout);
        residencespinner_layout = findViewById(R.id.residencespinner_layout);
        pass_nationality_drop_iv = findViewById(R.id.pass_nationality_drop_iv);
        pass_title_drop_iv = findViewById(R.id.pass_title_drop_iv);
        pass_residence_drop_iv = findViewById(R.id.pass_residence_drop_iv);

        password_lay.setVisibility(View.VISIBLE);
        parent_layout.setVisibility(View.VISIBLE);
        terms_condition.setPaintFlags(terms_condition.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        subscription_category = findViewById(R.id.subscription_category);
        subscriction_pack_duration = findViewById(R.id.subscriction_pack_duration);
        subscription_total_members = findViewById(R.id.subscription_total_members);
        subscriction_valid_date = findViewById(R.id.subscriction_valid_date);
        fn_view = findViewById(R.id.fn_view);
        ln_view = findViewById(R.id.ln_view);
        email_view = findViewById(R.id.email_view);
        datebirth_view = findViewById(R.id.datebirth_view);
        nationality_spinner_view = findViewById(R.id.nationality_spinner_view);
        residence_spinner_view = findViewById(R.id.residence_spinner_view);
        city_townEdit_view = findViewById(R.id.city_townEdit_view);
        isd_code_view = findViewById(R.id.isd_code_view);
        phone_number_view = findViewById(R.id.phone_number_view);

        passwordEdit.setVisibility(View.GONE);
        reenter_password.setVisibility(View.GONE);
        password_layout.setVisibility(View.GONE);
        re_password_layout.setVisibility(View.GONE);
        checkbox.setVisibility(View.GONE);
        terms_condition.setVisibility(View.GONE);
        create_account.setVisibility(View.GONE);

        // createAcntChange is assigned only here, so the later checks against the update text
        // always match on this screen.
        createAcntChange = getString(R.string.updatetext);
        createaccount.setText(getString(R.string.updatetext));
        savers_club_plan_edit.setPaintFlags(savers_club_plan_edit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The email field is clickable but not focusable and accepts no input type, so the
        // keyboard cannot edit it.
        emai_idEdit.setClickable(true);
        emai_idEdit.setFocusable(false);
        emai_idEdit.setInputType(InputType.TYPE_NULL);

        headingtext.setText(getString(R.string.my_profile));
        setSpinclicks();
    }

    private void loadData()
    {
        // An empty country table triggers a download. The lists below are then built from the
        // empty table, and built again once the download is stored (resourceCounty).
        if (databaseHelper.getALLCountriesVals().getCount() == 0)
        {
            callResourceCountriesAPI();
        }
        // A placeholder city at index 0 gives the spinner a first row before any city response
        // arrives.
        CitiesModel citiesModelval = new CitiesModel();
        citiesModelval.setCitname(getString(R.string.citytown));
        cititeslist.add(0, citiesModelval);
        CityAdapter cityadapter = new CityAdapter(this, R.layout.spinner_rows, cititeslist);
        cityspinner.setAdapter(cityadapter);
        cityspinner.setSelection(0);

        // The placeholder is added only when the area-code table has rows, so with an empty table
        // the code spinner has no entries at all.
        Cursor cursor1 = databaseHelper.getAreacodes();
        if (cursor1.getCount() > 0)
        {

            CountrySpinnerModel sched = new CountrySpinnerModel();
            sched.setSpinnervalue(getString(R.string.codee));
            CustomListViewValuesArr.add(sched);
            if (cursor1.moveToFirst())
            {
                do
                {
                    CountrySpinnerModel sched1 = new CountrySpinnerModel();
                    // Codes are stored with a "+" prefix, so every lookup elsewhere builds the
                    // same "+" form before comparing.
                    sched1.setSpinnervalue("+" + cursor1.getString(cursor1.getColumnIndex("isdcode")));
                    CustomListViewValuesArr.add(sched1);
                } while (cursor1.moveToNext());
            }
        }


        CountryAdapter adapter_countries1 = new CountryAdapter(this, R.layout.spinner_rows, CustomListViewValuesArr);
        spinner_area.setAdapter(adapter_countries1);

        Cursor cursor = databaseHelper.getALLCountriesVals();
        if (cursor.getCount() > 0)
        {

            if (cursor.moveToFirst())
            {
                do
                {
                    CountrySpinnerModel sched = new CountrySpinnerModel();
                    sched.setSpinnervalue(cursor.getString(cursor.getColumnIndex("countryname")));
                    nationalitylist.add(sched);
                } while (cursor.moveToNext());
            }
        }

        // Sorting ignores case, so names that differ only in case keep a stable alphabetical
        // order.
        Collections.sort(nationalitylist, (news1, news2) -> news1.getSpinnervalue().compareToIgnoreCase(news2.getSpinnervalue()));

        // The first sorted name containing "Kuwait" is removed and reinserted at index 1. For
        // example, sorted [Bahrain, India, Kuwait, Oman] becomes [placeholder, Kuwait, Bahrain,
        // India, Oman]. If no name matches, an empty entry is still inserted at index 1.
        String kw = "";
        for (int i = 0; i < nationalitylist.size(); i++)
        {
            String getcountry = nationalitylist.get(i).getSpinnervalue();
            if (getcountry.contains("Kuwait"))
            {
                kw = nationalitylist.get(i).getSpinnervalue();
                nationalitylist.remove(i);
                break;
            }
        }

        // The placeholder must sit at index 0, because validateData treats position 0 as nothing
        // chosen.
        CountrySpinnerModel sched = new CountrySpinnerModel();
        sched.setSpinnervalue(getString(R.string.nationality));
        nationalitylist.add(0, sched);

        CountrySpinnerModel sched1 = new CountrySpinnerModel();
        sched1.setSpinnervalue(kw);
        nationalitylist.add(1, sched1);

        // The residence list is built the same way from a second cursor over the same table,
        // giving an independent list with its own placeholder.
        Cursor cursor2 = databaseHelper.getALLCountriesVals();
        if (cursor2.getCount() > 0)
        {

            if (cursor2.moveToFirst())
            {
                do
                {
                    CountrySpinnerModel sched3 = new CountrySpinnerModel();
                    sched3.setSpinnervalue(cursor2.getString(cursor2.getColumnIndex("countryname")));
                    countrylist.add(sched3);
                } while (cursor2.moveToNext());
            }
        }
        Collections.sort(countrylist, (news1, news2) -> news1.getSpinnervalue().compareToIgnoreCase(news2.getSpinnervalue()));

        String kw1 = "";
        for (int i = 0; i < countrylist.size(); i++)
        {
            String getcountry = countrylist.get(i).getSpinnervalue();
            if (getcountry.contains("Kuwait"))
            {
                kw1 = countrylist.get(i).getSpinnervalue();
                countrylist.remove(i);
                break;
            }
        }

        CountrySpinnerModel sched2 = new CountrySpinnerModel();
        sched2.setSpinnervalue(getString(R.string.resindence));
        countrylist.add(0, sched2);

        CountrySpinnerModel sched4 = new CountrySpinnerModel();
        sched4.setSpinnervalue(kw1);
        countrylist.add(1, sched4);

        // Titles are added in a fixed order; setProfileData and the title listener find them by
        // displayed text rather than by position.
        CountrySpinnerModel titlename = new CountrySpinnerModel();
        titlename.setSpinnervalue(getString(R.string.title));
        titlelist.add(titlename);

        CountrySpinnerModel titlename1 = new CountrySpinnerModel();
        titlename1.setSpinnervalue(getString(R.string.title1));
        titlelist.add(titlename1);

        CountrySpinnerModel titlename2 = new CountrySpinnerModel();
        titlename2.setSpinnervalue(getString(R.string.title2));
        titlelist.add(titlename2);

        CountrySpinnerModel titlename3 = new CountrySpinnerModel();
        titlename3.setSpinnervalue(getString(R.string.title3));
        titlelist.add(titlename3);

        CountryAdapter adapter_countries2 = new CountryAdapter(this, R.layout.spinner_rows, titlelist);
        titlespinner.setAdapter(adapter_countries2);

        CountryAdapter adapter_countries3 = new CountryAdapter(this, R.layout.spinner_rows, nationalitylist);
        nationalityspinner.setAdapter(adapter_countries3);

        CountryAdapter adapter_countries4 = new CountryAdapter(this, R.layout.spinner_rows, countrylist);
        residencespinner.setAdapter(adapter_countries4);

        // Sets the title code and gender together whenever a title row is selected, including the
        // automatic selection made when the adapter is set.
        titlespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
            {
                // Position 0 is the placeholder, so only a real title logs the drop-down event.
                if (position > 0)
                {
                    customDropDown("Edit Profile", "Profile Details", "Title");
                }

                // The first title maps to "MR"/Male and the second to "MRS"/Female; every other
                // row, the placeholder and the third title included, maps to "MS"/Female.
                if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.title1)))
                {
                    titlevalue = "MR";
                    genderEdit.setText("Male");
                    gender = "Male";
                }
                else if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.title2)))
                {
                    titlevalue = "MRS";
                    genderEdit.setText("Female");
                    gender = "Female";
                }
                else
                {
                    titlevalue = "MS";
                    genderEdit.setText("Female");
                    gender = "Female";
                }

                if (titleChange != null)
                {
                    if (!titleChange.equalsIgnoreCase(titlevalue))
                    {
                        createaccount.setEnabled(true);
                    }
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent)
            {

            }
        });

        // Turns the displayed country name into its code through the local table; the placeholder
        // row is skipped by comparing with the literal text "Nationality".
        nationalityspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
            {

                if (!((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals("Nationality"))
                {
                    nationalityvalue = databaseHelper.getSpinnerCountryCode(((TextView) view.findViewById(R.id.spinnertext)).getText().toString());
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent)
            {

            }
        });

        // Greys the placeholder row and shows a chosen city in blue.
        cityspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
            {
                ((TextView) view.findViewById(R.id.spinnertext)).setText(cititeslist.get(position).getCitname());
                if (cititeslist.get(position).getCitname().equals(getString(R.string.citytown)))
                {
                    ((TextView) view.findViewById(R.id.spinnertext)).setTextColor(Color.parseColor("#BDBEC2"));
                }
                else
                {
                    ((TextView) view.findViewById(R.id.spinnertext)).setTextColor(Color.parseColor("#004a97"));
                }

            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent)
            {

            }
        });

        // Choosing a residence also sets residencevalue and moves the dialling-code spinner to
        // that country's code. For example, a country whose stored code is "965" selects the entry
        // "+965" and sets isdCodeValue to "+965".
        residencespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
            {
                if (!((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.resindence)))
                {
                    residencevalue = databaseHelper.getSpinnerCountryCode(((TextView) view.findViewById(R.id.spinnertext)).getText().toString());
                    // The dialling code is looked up from the same displayed name used for the
                    // residence code.
                    String isdcode = databaseHelper.getSpinnerArea(((TextView) view.findViewById(R.id.spinnertext)).getText().toString());

                    for (int i = 0; i < CustomListViewValuesArr.size(); i++)
                    {
                        String spinnerarea_text = "+" + isdcode;
                        if (CustomListViewValuesArr.get(i).getSpinnervalue().equals(spinnerarea_text))
                        {
                            spinner_area.setSelection(i);
                            if (isdcode != null && !isdcode.isEmpty() && isdcode.contains("+"))
                            {
                                isdCodeValue = isdcode;
                            }
                            else
                            {
                                isdCodeValue = "+" + isdcode;
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent)
            {

            }
        });

        // Stores the selected entry as isdCodeValue with a leading "+"; the placeholder row leaves
        // isdCodeValue unchanged.
        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
            {
                if (!((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.codee)))
                {
                    String residenceArea = ((TextView) view.findViewById(R.id.spinnertext)).getText().toString();
                    for (int i = 0; i < CustomListViewValuesArr.size(); i++)
                    {
                        if (CustomListViewValuesArr.get(i).getSpinnervalue().equals(residenceArea))
                        {
                            spinner_area.setSelection(i);
                            if (residenceArea != null && !residenceArea.isEmpty() && residenceArea.contains("+"))
                            {
                                isdCodeValue = residenceArea;
                            }
                            else
                            {
                                isdCodeValue = "+" + residenceArea;
                            }


                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent)
            {

            }
        });

    }

    /**
     * Checks the captured fields in a fixed order, marking the first failing field with setError
     * or showing a toast, and returns on the first failure.
     */
    private boolean validateData()
    {
        long no = 0;
        // The number is parsed once up front for the minimum-value check; an empty number leaves
        // no at 0.
        if (mobilenum != null && !mobilenum.isEmpty())
        {
            no = Long.parseLong(mobilenum);
        }

        if (TextUtils.isEmpty(firstname))
        {
            firstnameEdit.setError(getString(R.string.first_name));
            return false;
        }
        else if (TextUtils.isEmpty(lastname))
        {
            lastnameEdit.setError(getString(R.string.last_name));
            return false;
        }
        else if (TextUtils.isEmpty(emailaddres))
        {
            emai_idEdit.setError(getString(R.string.email_error));
            return false;
        }
        else if (!Utils.isValidEmail(emailaddres))
        {
            emai_idEdit.setError(getString(R.string.incorrect_email));
            return false;
        }

        else if (nationalityspinner.getSelectedItemPosition() == 0)
        {
            // Position 0 is accepted only when the plain-text nationality is shown instead of the
            // drop-down, which happens for a stored nationality missing from the local table. The
            // phone and city checks then run as in the final branch.
            if (natinality_text.getText().toString() != null && !natinality_text.getText().toString().isEmpty())
            {
                if (TextUtils.isEmpty(birthdate))
                {
                    datebirthEdit.setError(getString(R.string.dateof_birth));
                    return false;
                }
                else if (TextUtils.isEmpty(mobilenum))
                {
                    edit_mobile.setError(getString(R.string.mobile_num));
                    return false;
                }
                else if (isdCodeValue.equalsIgnoreCase("+91") && mobilenum.length() != 10)
                {
                    edit_mobile.setError(getString(R.string.mobile_num_india));
                    return false;
                }
                else if (mobilenum.length() < 4)
                {
                    edit_mobile.setError(getString(R.string.mobile_num_other));
                    return false;
                }
                else if (mobilenum.length() > 13)
                {
                    edit_mobile.setError(getString(R.string.mobile_num_other1));
                    return false;
                }
                else if (mobilenum.length() > 3 && Utils.isValidMobile(mobilenum) || !Utils.isValidMobileNum(mobilenum))
                {
                    // Because && binds tighter than ||, a number is rejected when it has more than
                    // 3 characters and Utils.isValidMobile accepts it, or whenever
                    // Utils.isValidMobileNum rejects it.
                    edit_mobile.setError(getString(R.string.incorrect_mobile));
                    return false;
                }
                else if (no < 100)
                {
                    edit_mobile.setError(getString(R.string.incorrect_mobile));
                    return false;
                }
                else if (TextUtils.isEmpty(citytownvalue))
                {
                    city_townEdit.setError(getString(R.string.enter_city));
                    return false;
                }
            }
            else
            {
                Toast.makeText(getApplicationContext(), getString(R.string.select_nationality), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        else if (residencespinner.getSelectedItemPosition() == 0)
        {
            // Same rule for residence: position 0 is accepted only when the plain-text residence
            // is shown.
            if (residencespinner_text.getText().toString() != null && !residencespinner_text.getText().toString().isEmpty())
            {
                if (TextUtils.isEmpty(birthdate))
                {
                    datebirthEdit.setError(getString(R.string.dateof_birth));
                    return false;
                }
                else if (TextUtils.isEmpty(mobilenum))
                {
                    edit_mobile.setError(getString(R.string.mobile_num));
                    return false;
                }
                else if (isdCodeValue.equalsIgnoreCase("+91") && mobilenum.length() != 10)
                {
                    edit_mobile.setError(getString(R.string.mobile_num_india));
                    return false;
                }
                else if (mobilenum.length() < 4)
                {
                    edit_mobile.setError(getString(R.string.mobile_num_other));
                    return false;
                }
                else if (mobilenum.length() > 13)
                {
                    edit_mobile.setError(getString(R.string.mobile_num_other1));
                    return false;
                }
                else if (mobilenum.length() > 3 && Utils.isValidMobile(mobilenum) || !Utils.isValidMobileNum(mobilenum))
                {
                    edit_mobile.setError(getString(R.string.incorrect_mobile));
                    return false;
                }
                else if (no < 100)
                {
                    edit_mobile.setError(getString(R.string.incorrect_mobile));
                    return false;
                }
                else if (TextUtils.isEmpty(citytownvalue))
                {
                    city_townEdit.setError(getString(R.string.enter_city));
                    return false;
                }
            }
            else
            {
                Toast.makeText(getApplicationContext(), getString(R.string.residence_country), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        else
        {
            // Both drop-downs have a real selection. Order: birth date, non-empty number, exactly
            // 10 digits for "+91", length 4 to 13, format, numeric value at least 100, city. For
            // example, "0099" passes the length checks but parses to 99 and is rejected.
            if (TextUtils.isEmpty(birthdate))
            {
                datebirthEdit.setError(getString(R.string.dateof_birth));
                return false;
            }
            else if (TextUtils.isEmpty(mobilenum))
            {
                edit_mobile.setError(getString(R.string.mobile_num));
                return false;
            }
            else if (isdCodeValue.equalsIgnoreCase("+91") && mobilenum.length() != 10)
            {
                edit_mobile.setError(getString(R.string.mobile_num_india));
                return false;
            }
            else if (mobilenum.length() < 4)
            {
                edit_mobile.setError(getString(R.string.mobile_num_other));
                return false;
            }
            else if (mobilenum.length() > 13)
            {
                edit_mobile.setError(getString(R.string.mobile_num_other1));
                return false;
            }
            else if (mobilenum.length() > 3 && Utils.isValidMobile(mobilenum) || !Utils.isValidMobileNum(mobilenum))
            {
                edit_mobile.setError(getString(R.string.incorrect_mobile));
                return false;
            }
            else if (no < 100)
            {
                edit_mobile.setError(getString(R.string.incorrect_mobile));
                return false;
            }

            else if (TextUtils.isEmpty(citytownvalue))
            {
                city_townEdit.setError(getString(R.string.enter_city));
                return false;
            }
            else
            {
                return true;
            }
        }

        // Reached when a nationality or residence branch above finds no error.
        return true;
    }

    /**
     * Checks presence of all three passwords, then rules for the new and retyped ones, then an
     * exact, case-sensitive match, stopping at the first failure.
     */
    private boolean validatePassword()
    {
        if (TextUtils.isEmpty(currentpass))
        {
            edit_current_password.setError(getString(R.string.current_pass));
            return false;
        }
        else if (TextUtils.isEmpty(newpassword))
        {
            edit_new_passsword.setError(getString(R.string.new_pass));
            return false;
        }
        else if (TextUtils.isEmpty(retypepassword))
        {
            edit_retype_password.setError(getString(R.string.retype_pass));
            return false;
        }
        else if (!Utils.isValidPassword(newpassword) || newpassword.length() < 6)
        {
            // A password needs at least 6 characters and must also pass Utils.isValidPassword.
            Toast.makeText(getApplicationContext(), getString(R.string.password_regex), Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (!Utils.isValidPassword(retypepassword) || retypepassword.length() < 6)
        {
            Toast.makeText(getApplicationContext(), getString(R.string.password_regex), Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (!newpassword.equals(retypepassword))
        {
            // Reached only when both passwords are individually valid but differ.
            Toast.makeText(getApplicationContext(), getString(R.string.incrctPswdKey), Toast.LENGTH_SHORT).show();
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Fills the form from a details response and records the loaded values used for change
     * detection. Any exception is printed and swallowed, so a missing part leaves the form partly
     * filled with the fields set before the failure.
     */
    private void setProfileData(String getResponse)
    {
        try
        {
            EditProfileBO userListObj = new Gson().fromJson(getResponse, EditProfileBO.class);

            if (userListObj != null)
            {


                // Names are recorded before setText below, so the watchers fired by setText see no
                // change.
                firstNameChange = userListObj.data.userPerson.name.first;
                lastNameChange = userListObj.data.userPerson.name.last;

                // Caps first name, last name and city at 19 characters and adds the Utils filter
                // for leading spaces.
                firstnameEdit.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
                lastnameEdit.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
                city_townEdit.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});

                firstnameEdit.setText(userListObj.data.userPerson.name.first);
                lastnameEdit.setText(userListObj.data.userPerson.name.last);

                if (userListObj.data.userPerson.emailList != null && userListObj.data.userPerson.emailList.size() > 0)
                {
                    emai_idEdit.setText(userListObj.data.userPerson.emailList.get(0).email);
                }

                activestate = userListObj.data.userPerson.status;

                String birthdate = userListObj.data.userPerson.dobDetails.dateOfBirth;
                if (!TextUtils.isEmpty(birthdate))
                {
                    String date = Utils.setdate(birthdate);
                    datebirthEdit.setText(date);
                }

                if (userListObj.data.userPerson.phoneNumbersList != null && userListObj.data.userPerson.phoneNumbersList.size() > 0)
                {

                    // The stored number may include the dialling code, separated by "-". For
                    // example, "+965-12345678" puts only the last piece, "12345678", in the phone
                    // field.
                    number = userListObj.data.userPerson.phoneNumbersList.get(0).number;
                    phonenumberkey = userListObj.data.userPerson.phoneNumbersList.get(0).personPhoneNumberKey;
                    // A number without "-" is shown whole.
                    if (number.contains("-"))
                    {
                        String[] arrOfStr = number.split("-");
                        mobileNumChange = arrOfStr[arrOfStr.length - 1];
                        edit_mobile.setText(mobileNumChange);
                    }
                    else
                    {
                        mobileNumChange = number;
                        edit_mobile.setText(number);
                    }
                    // mobileNumChange ends as the whole stored string, for example
                    // "+965-12345678", rather than only the part shown in the field.
                    mobileNumChange = number;
                }

                // Maps the stored title code to the displayed title; a code other than MR, MRS or
                // MS leaves title as it was (null on the first load), so no row is selected.
                if (userListObj.data.userPerson.name.title != null)
                {
                    String editGender = userListObj.data.userPerson.name.title;
                    switch (editGender)
                    {
                        case "MR":
                            title = getString(R.string.title1);
                            break;
                        case "MRS":
                            title = getString(R.string.title2);
                            break;
                        case "MS":
                            title = getString(R.string.title3);
                            break;
                    }

                    // titleChange stores the displayed title text, not the code.
                    if (title != null)
                    {
                        for (int i = 0; i < titlelist.size(); i++)
                        {
                            if (title.equalsIgnoreCase(titlelist.get(i).getSpinnervalue()))
                            {
                                titleChange = title;
                                titlespinner.setSelection(i);
                            }
                        }
                    }
                }

                // A nationality code missing from the local table hides the drop-down and shows
                // the country name as text, looked up in Utils.resourceCountriesValue; its code is
                // kept so callEditprofile can still send it.
                String nationality = userListObj.data.userPerson.dobDetails.nationality;
                if (nationality != null)
                {
                    String country = databaseHelper.getSpinnerCountryName(nationality);
                    boolean countrynull = false;
                    if (country == null || country.isEmpty())
                    {
                        countrynull = true;
                    }
                    else
                    {
                        countrynull = false;
                    }

                    // In the text-only case nationalityChange stays null, so any later nationality
                    // pick counts as a change.
                    if (countrynull)
                    {
                        nationalityspinner_layout.setVisibility(View.GONE);
                        natinality_text.setVisibility(View.VISIBLE);
                        pass_non_nationality_drop_iv1.setVisibility(View.VISIBLE);

                        for (int i = 0; i < Utils.resourceCountriesValue.size(); i++)
                        {
                            if (nationality.equalsIgnoreCase(Utils.resourceCountriesValue.get(i).countryCode))
                            {
                                non_nationality_countryName = Utils.resourceCountriesValue.get(i).name;
                                non_nationality_countryCode = Utils.resourceCountriesValue.get(i).countryCode;
                                natinality_text.setText(non_nationality_countryName);
                                break;
                            }
                        }

                    }
                    else
                    {
                        // Selecting the matching row triggers the nationality listener, which sets
                        // nationalityvalue from the displayed name.
                        for (int i = 0; i < nationalitylist.size(); i++)
                        {
                            if (nationalitylist.get(i).getSpinnervalue() != null)
                            {
                                if (country.equals(nationalitylist.get(i).getSpinnervalue()))
                                {
                                    nationalityChange = country;
                                    nationalityspinner.setSelection(i);
                                }
                            }
                        }
                    }
                }

                // Residence follows the same rule as nationality: a known code selects its row, an
                // unknown code is shown as plain text with its code kept for the request.
                String residence = userListObj.data.userPerson.dobDetails.residentCountry;
                if (residence != null)
                {

                    String country = databaseHelper.getSpinnerCountryName(residence);
                    boolean countrynull = false;
                    if (country == null || country.isEmpty())
                    {
                        countrynull = true;
                    }
                    else
                    {
                        countrynull = false;
                    }

                    if (countrynull)
                    {
                        residencespinner_layout.setVisibility(View.GONE);
                        residencespinner_text.setVisibility(View.VISIBLE);
                        pass_non_residence_drop_iv1.setVisibility(View.VISIBLE);

                        for (int i = 0; i < Utils.resourceCountriesValue.size(); i++)
                        {
                            if (residence.equalsIgnoreCase(Utils.resourceCountriesValue.get(i).countryCode))
                            {
                                non_residence_countryName = Utils.resourceCountriesValue.get(i).name;
                                non_residence_countryCode = Utils.resourceCountriesValue.get(i).countryCode;
                                residencespinner_text.setText(non_residence_countryName);
                                break;
                            }
                        }
                    }
                    else
                    {
                        for (int i = 0; i < countrylist.size(); i++)
                        {
                            if (country.equals(countrylist.get(i).getSpinnervalue()))
                            {
                                residenceChange = country;
                                residencespinner.setSelection(i);
                            }
                        }
                    }
                }

                // Splits a stored "code-number" value. For example, "+965-12345678" gives
                // isdNumber "965", isdCodeValue "+965" and number "12345678", and selects "+965"
                // in the code spinner if present.
                if (number != null && number.contains("-"))
                {
                    String[] arrOfStr1 = number.split("-");
                    if (arrOfStr1.length > 1)
                    {
                        isdNumber = number.split("-")[0];
                        if (isdNumber.contains("+"))
                        {
                            isdNumber = isdNumber.replace("+", "");
                        }
                        // The "+" is stripped from isdNumber and added back for isdCodeValue, so
                        // both stored forms ("+965" or "965") give the same spinner entry.
                        isdCodeValue = "+" + isdNumber;
                        boolean isdnull = false;
                        for (int i = 0; i < CustomListViewValuesArr.size(); i++)
                        {
                            if (CustomListViewValuesArr.get(i).getSpinnervalue().equals(isdCodeValue))
                            {
                                spinner_area.setSelection(i);
                                isdnull = true;
                            }
                        }

                        // A code absent from the spinner list is shown as plain text instead, with
                        // its drop icon, so the stored value stays visible.
                        if (!isdnull)
                        {
                            spinner_area.setVisibility(View.GONE);
                            spinner_area_text.setVisibility(View.VISIBLE);
                            pass_non_spinner_area_drop_iv1.setVisibility(View.VISIBLE);
                            spinner_area_text.setText(isdCodeValue);
                        }
                    }
                    // From here on number holds only the subscriber part, which the Update click
                    // compares with the phone field.
                    number = number.split("-")[1];
                    cityCodeChange = isdNumber;

                }
                else
                {
                    // Without a "-" the code is taken from the residence country's stored dialling
                    // code, with a "+" prefix.
                    isdNumber = "+" + databaseHelper.getIsdCode(residence);
                    cityCodeChange = isdNumber;
                }

                if (userListObj.data.userPerson.addresses != null && userListObj.data.userPerson.addresses.size() > 0)
                {
                    // The address key and lines are kept so callEditprofile sends the same address
                    // record back.
                    addresskey = userListObj.data.userPerson.addresses.get(0).personAddressKey;
                    lineOne = userListObj.data.userPerson.addresses.get(0).lineOne;
                    lineTwo = userListObj.data.userPerson.addresses.get(0).lineTwo;
                    lineThree = userListObj.data.userPerson.addresses.get(0).lineThree;
                    if (userListObj.data.userPerson.addresses.get(0).city != null)
                    {
                        String cityedit = userListObj.data.userPerson.addresses.get(0).city;
                        if (cityedit != null)
                        {
                            cityChange = cityedit;
                            city_townEdit.setText(cityedit);
                        }
                    }

                    String cityvalue = userListObj.data.userPerson.addresses.get(0).city;

                    if (cityvalue != null)
                    {
                        for (int i = 0; i < cititeslist.size(); i++)
                        {
                            if (cityvalue.equals(cititeslist.get(i).getCitname()))
                            {
                                cityspinner.setSelection(i);
                            }
                        }
                    }
                }

                // The button starts disabled after loading; only watchers, the date picker and
                // picker results turn it back on.
                if (createAcntChange.equalsIgnoreCase(getString(R.string.updatetext)))
                {
                    createaccount.setEnabled(false);
                }
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Sends the phone number as a PUT; its success tag "editphone" makes the listener send the
     * profile update next. No progress dialog is shown for this step.
     */
    private void callEditphoneNumber()
    {
        String endurl = CONSTATNTS.EDIT_PHONE_NUMBER;
        JSONObject jsonvalue = new JSONObject();
        JSONObject jsonvalue2 = new JSONObject();
        try
        {
            // Body: {"personPhoneNumberKey": key, "request": {"number": "+965-12345678",
            // "default": false, "type": "Mobile"}}, where the number is isdCodeValue, "-", and the
            // field text.
            jsonvalue.put("personPhoneNumberKey", phonenumberkey);
            jsonvalue2.put("number", isdCodeValue + "-" + mobilenum);
            jsonvalue2.put("default", false);
            jsonvalue2.put("type", "Mobile");
            jsonvalue.put("request", jsonvalue2);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        // The response is routed back to the listener under the tag "editphone".
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(endurl, jsonvalue, "PUT", this, listener, "Editprofile", "editphone");
    }

    /**
     * Sends name, details and address as one PUT. The body holds "req" (status, details, name,
     * type, notification preference) and "addressRequest" (address key and record). A
     * JSONException is printed and the request is still sent with whatever was built.
     */
    private void callEditprofile()
    {
        String endurl = CONSTATNTS.UPDATE_USER_DETAILS;
        JSONObject jsonvalue = new JSONObject();
        JSONObject jsonvalue2 = new JSONObject();
        JSONObject jsonvalue3 = new JSONObject();
        JSONObject jsonvalue4 = new JSONObject();
        JSONObject jsonvalue5 = new JSONObject();
        JSONObject jsonvalue6 = new JSONObject();
        try
        {
            jsonvalue2.put("status", activestate);
            jsonvalue3.put("dateOfBirth", birthdate);
            jsonvalue3.put("gender", gender);
            // A code chosen in the drop-down wins over the text-only code; when neither exists,
            // the "nationality" key is left out of the request.
            if (nationalityvalue != null && !nationalityvalue.isEmpty())
            {
                jsonvalue3.put("nationality", nationalityvalue);
            }
            else if (non_nationality_countryCode != null && !non_nationality_countryCode.isEmpty())
            {
                jsonvalue3.put("nationality", non_nationality_countryCode);
            }
            jsonvalue3.put("passengerType", "");
            jsonvalue3.put("preferredCurrencyCode", "");


            if (residencevalue != null && !residencevalue.isEmpty())
            {
                jsonvalue3.put("residentCountry", residencevalue);
            }
            else if (non_residence_countryCode != null && !non_residence_countryCode.isEmpty())
            {
                jsonvalue3.put("residentCountry", non_residence_countryCode);
            }

            jsonvalue3.put("preferredCultureCode", "");
            jsonvalue4.put("title", titlevalue);
            jsonvalue4.put("first", firstname);
            jsonvalue4.put("last", lastname);
            jsonvalue4.put("suffix", "");
            jsonvalue2.put("details", jsonvalue3);
            jsonvalue2.put("name", jsonvalue4);
            jsonvalue2.put("type", "Customer");
            jsonvalue2.put("notificationPreference", "Promotional");
            jsonvalue.put("req", jsonvalue2);

            // The address record reuses the loaded key so the existing address is changed rather
            // than a new one created.
            jsonvalue5.put("personAddressKey", addresskey);
            // The form has no address-line fields, so the lines read with the profile are sent
            // back unchanged. Only the city and country come from the form.
            jsonvalue6.put("lineOne", lineOne);
            jsonvalue6.put("lineTwo", lineTwo);
            jsonvalue6.put("lineThree", lineThree);


            // The address country follows the same residence rule as the details block.
            if (residencevalue != null && !residencevalue.isEmpty())
            {
                jsonvalue6.put("countryCode", residencevalue);
            }
            else if (non_residence_countryCode != null && !non_residence_countryCode.isEmpty())
            {
                jsonvalue6.put("countryCode", non_residence_countryCode);
            }

            jsonvalue6.put("provinceState", "");
            jsonvalue6.put("city", citytownvalue);
            jsonvalue6.put("postalCode", "");
            jsonvalue6.put("default", true);
            jsonvalue5.put("request", jsonvalue6);
            jsonvalue.put("addressRequest", jsonvalue5);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        // The dialog is dismissed by the "editdetails" handler or by onError.
        displayDialog(this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(endurl, jsonvalue, "PUT", this, listener, "Editprofile", "editdetails");
    }

    /**
     * Pushes the saved profile to the analytics user record, mostly from the values captured on
     * the Update click.
     */
    private void updateMoengage()
    {
        Utils.d("TAG", "updateMoengage() called" + isdCodeValue + "-" + mobilenum);
        MoEAnalyticsHelper.INSTANCE.setFirstName(this, firstname);
        MoEAnalyticsHelper.INSTANCE.setLastName(this, lastname);
        MoEAnalyticsHelper.INSTANCE.setUserName(this, firstname + " " + lastname);
        MoEAnalyticsHelper.INSTANCE.setMobileNumber(this, isdCodeValue + "-" + mobilenum);
        // The birth date is converted from the picker's day, English month abbreviation, year
        // format into year-month-day.
        MoEAnalyticsHelper.INSTANCE.setBirthDate(this, Utils.changeDateformatMoe(birthdate, "dd-MMM-yyyy", "yyyy-MM-dd"));
        // Email and unique ID come from emailadd set during the details load, since the email
        // field cannot be edited here.
        MoEAnalyticsHelper.INSTANCE.setEmailId(this, emailadd);
        MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "MobileCountryCode", isdCodeValue);
        MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "MobileNumber", mobilenum);
        MoEAnalyticsHelper.INSTANCE.setUniqueId(this, emailadd);
        MoEAnalyticsHelper.INSTANCE.setGender(this, Utils.getMoeGender(gender));
        MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "City", citytownvalue);

        // Country names are looked up from the chosen codes, or taken from the text-only names
        // when no code was chosen; with neither, the attribute is not set.
        if (residencevalue != null && !residencevalue.isEmpty())
        {
            String residencename = databaseHelper.getSpinnerCountryName(residencevalue);
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "CountryofResidence", residencename);
        }
        else if (non_residence_countryName != null && !non_residence_countryName.isEmpty())
        {
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "CountryofResidence", non_residence_countryName);
        }

        if (nationalityvalue != null && !nationalityvalue.isEmpty())
        {
            String nat = databaseHelper.getSpinnerCountryName(nationalityvalue);
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "Nationality", nat);
        }
        else if (non_nationality_countryName != null && !non_nationality_countryName.isEmpty())
        {
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "Nationality", non_nationality_countryName);
        }

        MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "Title", titlevalue);
        String lang;
        // Anything other than "ar", including null, is reported as "en".
        if (languagetype == null || !languagetype.equals("ar"))
        {
            lang = "en";
        }
        else
        {
            lang = "ar";
        }
        MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "LanguagePreference", lang);
        MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "DeviceLanguage", Utils.getDeviceLang());
        MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "UserType", "Member");
        MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "LastModifiedDate", Utils.getCurrentDateMoe());
        MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "LastModifiedTime", Utils.getCurrentTimeMoe());
    }

    /**
     * Shows a date picker that starts on today, with a latest selectable date maxyear years ago
     * and, when minyear is non-zero, an earliest date on January 1st minyear years ago.
     */
    private void onpenCalender(int minyear, int maxyear, EditText editText)
    {
        // The picker opens on today's date, which is after the maximum; the picker applies its own
        // bounds to that.
        final Calendar c = Calendar.getInstance();
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, month, dayOfMonth) ->
        {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
            final String eventdate = dateFormat.format(calendar.getTime());
            editText.setText(eventdate);
            // Enables Update only when the picked date text differs, ignoring case, from
            // birthdate, which holds the text read before the picker opened.
            if (createAcntChange.equalsIgnoreCase(getString(R.string.updatetext)))
            {
                if (!eventdate.equalsIgnoreCase(birthdate))
                {
                    createaccount.setEnabled(true);
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");

        // Formatting and reparsing through dd-MM-yyyy drops the time of day, so each bound starts
        // at midnight.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        // With minyear 0, as used by the birth-date field, no lower bound is set.
        if (minyear != 0)
        {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -minyear);
            calendar.set(Calendar.MONTH, 0);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            String tempCalendar = dateFormatter.format(calendar.getTime());
            try
            {
                calendar = dateToCalendar(dateFormatter.parse(tempCalendar));
            } catch (ParseException e)
            {
                e.printStackTrace();
            }
            datePickerDialog.setMinDate(calendar);
        }
        // With maxyear 12, the maximum is today's day and month twelve years back.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -maxyear);
        String tempCalendar = dateFormatter.format(calendar.getTime());
        try
        {
            calendar = dateToCalendar(dateFormatter.parse(tempCalendar));
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        datePickerDialog.setMaxDate(calendar);
    }


    private Calendar dateToCalendar(Date date)
    {
        //Convert Date to Calendar
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;

    }

    /**
     * Sends current and new password as a POST; the "editpassword" handler checks the result.
     */
    private void changepassword()
    {
        displayDialog(this);
        String endurl = CONSTATNTS.CHANGE_PASSWORD;
        JSONObject jsonvalue = new JSONObject();
        try
        {
            jsonvalue.put("newPassword", newpassword);
            jsonvalue.put("currentPassword", currentpass);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Passwords are sent exactly as typed, without trimming.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(endurl, jsonvalue, "Post", this, listener, "registrationpass", "editpassword");
    }

    /**
     * Fetches the profile with a GET and no body; the "UserDetails" handler or onError dismisses
     * the dialog.
     */
    private void callGetUserDetails()
    {
        displayDialog(this);
        String endurl = CONSTATNTS.GET_USER_DETAILS;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(endurl, null, "Get", this, listener, "EdiProfileUpdate", "UserDetails");
    }

    /**
     * Downloads the country list; the "resourceCounty" handler stores it and reloads the screen
     * data.
     */
    private void callResourceCountriesAPI()
    {
        String resourceUrl = CONSTATNTS.GET_ALL_COUNTRIES;
        displayDialog(this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(resourceUrl, null, "Get", this, listener, "Registration", "resourceCounty");
    }

    /**
     * Routes touches and D-pad presses on the three country-style drop-downs to the picker
     * activity instead of their own lists.
     */
    private void setSpinclicks()
    {
        nationalityspinner.setOnTouchListener(spinnerOnTouch);
        nationalityspinner.setOnKeyListener(spinnerOnKey);

        residencespinner.setOnTouchListener(spinnerOnTouch2);
        residencespinner.setOnKeyListener(spinnerOnKey2);

        spinner_area.setOnTouchListener(spinnerOnTouch3);
        spinner_area.setOnKeyListener(spinnerOnKey3);
    }

    /**
     * Returning false lets the spinner also handle the touch, so its own drop-down may open;
     * gotoCountrySel closes it after a delay.
     */
    private View.OnTouchListener spinnerOnTouch = (v, event) ->
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            gotoCountrySel(1);
        }
        return false;
    };

    /**
     * D-pad center is consumed here, so the spinner never opens its own list from the keyboard.
     */
    private View.OnKeyListener spinnerOnKey = (v, keyCode, event) ->
    {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
        {
            gotoCountrySel(1);
            return true;
        }
        return false;
    };

    private View.OnTouchListener spinnerOnTouch2 = (v, event) ->
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            gotoCountrySel(2);
        }
        return false;
    };

    private View.OnKeyListener spinnerOnKey2 = (v, keyCode, event) ->
    {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
        {
            gotoCountrySel(2);
            return true;
        }
        return false;
    };

    private View.OnTouchListener spinnerOnTouch3 = (v, event) ->
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            gotoCountrySel(3);
        }
        return false;
    };

    private View.OnKeyListener spinnerOnKey3 = (v, keyCode, event) ->
    {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
        {
            gotoCountrySel(3);
            return true;
        }
        return false;
    };

    /**
     * Opens the country picker in the mode for the given field: 1 (nationality) sends picker type
     * 2, 2 (residence) sends type 4, 3 (dialling code) sends type 1.
     */
    private void gotoCountrySel(int type)
    {
        // One second later all three drop-downs are closed, which removes any list the spinner
        // opened from the same touch.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                hideSpinnerDropDown(nationalityspinner);
                hideSpinnerDropDown(residencespinner);
                hideSpinnerDropDown(spinner_area);

            }
        }, 1000);

        if (type == 1)
        {
            Intent countrysel = new Intent(EditProfileActivity.this, CountrySelActivity.class);
            countrysel.putExtra("type", 2);
            startActivityForResult(countrysel, SELECT_NATIONALITY);
        }
        else if (type == 2)
        {
            Intent countrysel = new Intent(EditProfileActivity.this, CountrySelActivity.class);
            countrysel.putExtra("type", 4);
            startActivityForResult(countrysel, SELECT_RES_COUNTRY);
        }
        else if (type == 3)
        {
            Intent countrysel = new Intent(EditProfileActivity.this, CountrySelActivity.class);
            countrysel.putExtra("type", 1);
            startActivityForResult(countrysel, SELECT_ISD_CODE);
        }
    }

    /**
     * The result code is not checked; any return carrying data is applied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The "cname" extra is stored as the nationality value sent in the update, and
        // "countryfull" is matched against the displayed list text to select the row.
        if (requestCode == SELECT_NATIONALITY && data != null)
        {
            nationalityvalue = data.getStringExtra("cname");
            String ccode = data.getStringExtra("ccode");
            String nation = data.getStringExtra("countryfull");
            for (int i = 0; i < nationalitylist.size(); i++)
            {
                // The button is enabled only when a list row matches the returned name; a name not
                // in the list leaves the selection and the button unchanged.
                if (nationalitylist.get(i).getSpinnervalue().equals(nation))
                {
                    nationalityspinner.setSelection(i);
                    if (createAcntChange.equalsIgnoreCase(getString(R.string.updatetext)))
                    {
                        // nationalityChange is set only when the stored nationality matched a list
                        // entry. If it is still null, any chosen nationality counts as a change.
                        if (nationalityChange == null || !nationalityChange.equalsIgnoreCase(nation))
                        {
                            createaccount.setEnabled(true);
                        }
                    }
                }
            }
        }
        else if (requestCode == SELECT_RES_COUNTRY && data != null)
        {
            // Same handling for residence, except the button is enabled only when a residence was
            // loaded and the new one differs from it.
            residencevalue = data.getStringExtra("cname");
            String rcountry = data.getStringExtra("countryfull");
            for (int i = 0; i < countrylist.size(); i++)
            {

                if (countrylist.get(i).getSpinnervalue().equals(rcountry))
                {
                    residencespinner.setSelection(i);
                    if (createAcntChange.equalsIgnoreCase(getString(R.string.updatetext)))
                    {
                        // A null residenceChange (text-only or no stored residence) never enables
                        // the button from this path.
                        if (residenceChange != null && !residenceChange.equalsIgnoreCase(rcountry))
                        {
                            createaccount.setEnabled(true);
                        }
                    }

                }
            }
        }
        else if (requestCode == SELECT_ISD_CODE && data != null)
        {
            // The returned code is normalised to a leading "+": "965" becomes "+965", and "+965"
            // stays as it is.
            String isdcode = data.getStringExtra("ccode");
            if (isdcode != null && !isdcode.isEmpty() && isdcode.contains("+"))
            {
                isdCodeValue = isdcode;
            }
            else
            {
                isdCodeValue = "+" + isdcode;
            }

            String cname = data.getStringExtra("countryfull");
            Utils.e("TAG", "onActivityResult:ccode " + isdcode);

            // Selects the matching code entry and enables Update when the loaded code differs from
            // the new isdCodeValue.
            for (int i = 0; i < CustomListViewValuesArr.size(); i++)
            {
                String spinnercode = "+" + isdcode;
                if (CustomListViewValuesArr.get(i).getSpinnervalue().equals(spinnercode))
                {
                    spinner_area.setSelection(i);
                    if (cityCodeChange != null && !cityCodeChange.equalsIgnoreCase(isdCodeValue))
                    {
                        createaccount.setEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * Calls the Spinner's protected onDetachedFromWindow through reflection, which on the platform
     * Spinner dismisses a showing popup; any reflection failure is printed and ignored.
     */
    public static void hideSpinnerDropDown(Spinner spinner)
    {
        try
        {
            Method method = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
            method.setAccessible(true);
            method.invoke(spinner);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Posts a view event built by siteCoreViewEventJSon to an external events endpoint; the
     * listener ignores both its success and its error.
     */
    public void siteCoreViewEvent(String screenName)
    {
        JSONObject jsonObject = siteCoreViewEventJSon(screenName);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject, "Post", this, listener, "Edit Profile", "postsiteCore");
    }

    private void setupClevertapProfile(String firstname)
    {
    }
    /**
     * Builds a CLEAR_CART event with channel, client key, browser ID, device locale, currency,
     * point of sale and page name. A failure while building is printed and the partly built object
     * is still sent.
     */
    private void siteCoreClearCart(String screenName)
    {
        JSONObject eventJsonObject = new JSONObject();
        try
        {
            eventJsonObject.put("channel", "MOBILE_APP");
            eventJsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            eventJsonObject.put("browser_id", CONSTATNTS.browserID);
            eventJsonObject.put("language", Utils.devicelocale);
            eventJsonObject.put("currency", Utils.currency);
            eventJsonObject.put("pos", "J9Android");
            eventJsonObject.put("page", screenName);
            eventJsonObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(eventJsonObject));

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Sent under the tag "siteCoreClearCart", which onError skips, so a failed post triggers
        // no further clear-cart event.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", eventJsonObject, "Post", this, listener, "Edit Profile", "siteCoreClearCart");
    }

}
