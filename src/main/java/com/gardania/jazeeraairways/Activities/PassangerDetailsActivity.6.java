package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.gardania.jazeeraairways.Adapters.PassangerAdapter;
import com.gardania.jazeeraairways.Models.CountrySpinnerModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.List;

public class PassangerDetailsActivity extends BaseActivity {

    private final List<PassangerDetailModel> passlist = new ArrayList<>();
    private final ArrayList<CountrySpinnerModel> CustomListViewValuesArr;
    int SELECT_COUNTRY;
    int SELECT_RES_COUNTRY;
    int SELECT_CODE;
    public PassangerAdapter passangerAdapter;
    public RecyclerView pass_recycler;
    public CheckBox autofilldetails;
    private final ArrayList<CountrySpinnerModel> countrylist;
    private EditText edit_city;
    private String titleval;
    private String gender;
    private String spinner_country, areavalue;
    private MyDatabaseHelper databaseHelper;
    private APIClientListener listener;
    int country_sel_pos;
    private Spinner countryspinner, areaspinner;
    private EditText edit_mobile, edit_email;

    private List<PassangerDetailModel> passlist1;
    private List<PassangerDetailModel> infantlist;

    private View.OnTouchListener spinnerOnTouch;
    private View.OnKeyListener spinnerOnKey;
    private View.OnTouchListener spinnerOnTouch2;
    private View.OnKeyListener spinnerOnKey2;

    /**
     * Validates every passenger row and, on success, rebuilds passlist1 (adults and children) and
     * infantlist (infants) from the on-screen fields. It returns false at the first failing check
     * after showing a toast, so the two lists may then be only partly filled. Row y's view from
     * pass_recycler is read together with entry y of the adapter list, so the view order and the
     * list order must match.
     */
    private boolean validateData() {


        // The output lists are replaced on every call, so a failed earlier attempt leaves nothing
        // behind for the next one.
        passlist1 = new ArrayList<>();
        infantlist = new ArrayList<>();
        // actual_count stays 0 and is only the default for "duoseatcount". When nothing is stored,
        // every row must have its extra seat off.
        int actual_count = 0;
        // Holds the trimmed first names already accepted, so two rows with the same first name are
        // rejected.
        List<String> firstnamelist = new ArrayList<>();
        List<PassangerDetailModel> tempList = passangerAdapter.getList();
        List<PassangerDetailModel> infantlList = new ArrayList<>();
        for (int i = 0; i < passangerAdapter.getItemCount(); i++) {
            tempList = passangerAdapter.getList();
        }

        // Infant rows are picked by whether their passenger type contains the localized "infant"
        // string, so this check depends on the current language's resources.
        if (tempList != null && tempList.size() > 0){
            for (int i=0;i<tempList.size();i++){
                if (tempList.get(i).getPasstype().contains(getString(R.string.infant))){
                    infantlList.add(tempList.get(i));
                }
            }
        }
        // Becomes true only when every infant has a traveling-with selection. A single infant
        // without one sets it false and stops the loop. With no infants it stays false, but it is
        // only read when infants exist.
        boolean allInFantTravellings = false;
        if (infantlList.size() > 0){
            for (int i=0;i<infantlList.size();i++){
                if (infantlList.get(i).getIsTravelingWithSelected()){
                    allInFantTravellings = true;
                }else {
                    allInFantTravellings = false;
                    break;
                }
            }
        }


        // Collects the passenger type of every adult row. Rows with a null type are skipped so the
        // contains check cannot throw.
        List<String> adultTravelWithList = new ArrayList<>();
        if (tempList != null && tempList.size() > 0) {
            for (int i = 0; i < tempList.size(); i++) {
                if (tempList.get(i).getPasstype() != null) {
                    if (tempList.get(i).getPasstype().contains(getString(R.string.adult))) {
                        adultTravelWithList.add(tempList.get(i).getPasstype());
                    }
                }
            }
        }

        // Only non-empty traveling-with values are kept, so infants that have not chosen an adult
        // add nothing here.
        List<String> infant_same_traveller_list = new ArrayList<>();
        if (infantlList.size() > 0){
            for (int i=0;i<infantlList.size();i++){
                if (infantlList.get(i).getTravelingWith() != null && !infantlList.get(i).getTravelingWith().isEmpty()){
                    infant_same_traveller_list.add(infantlList.get(i).getTravelingWith());
                }
            }
        }


        // True as soon as any single infant carries the same-traveller flag. Adult rows are then
        // rejected further down.
        boolean isSameTraveller = false;
        if (infantlList.size() > 0){
            for (int i=0;i<infantlList.size();i++){
                if (infantlList.get(i).getIsInfantsSelectedTravelWithSameTraveller()){
                    isSameTraveller = true;
                    break;
                }
            }
        }



       // The result is not used. Only the loops above and below decide whether validation passes.
       isAllInfantsValid(adultTravelWithList,infant_same_traveller_list);




        // Counts adult and child rows whose extra-seat flag is set. The total must equal the
        // stored "duoseatcount".
        int loop2size = passangerAdapter.getItemCount();
        int seatcount = 0;
        for (int y = 0; y < loop2size; y++) {
            tempList = passangerAdapter.getList();
            final View mview = pass_recycler.getChildAt(y);
            final TextView tv = mview.findViewById(R.id.passtype);
            final EditText edit_fname = mview.findViewById(R.id.fname);
            final EditText edit_lname = mview.findViewById(R.id.lname);
            final EditText edit_dob = mview.findViewById(R.id.edit_dob);
            Spinner titlespinner = mview.findViewById(R.id.titlespinner);
            Spinner spinnernationality = mview.findViewById(R.id.spinnernationality);
            EditText nationality_text = mview.findViewById(R.id.natinality_text);
            ImageButton switchbtn = mview.findViewById(R.id.extra_seat_switch);
            String ptype = tv.getText().toString();
            String nationalityname = nationality_text.getText().toString();
            // Stays empty unless the typed nationality matches a country name, ignoring case. If
            // several names match, the last one wins. When it is empty, the spinner selection is
            // resolved through the database instead.
            String nationalcode = "";
            if (nationalityname != null && !nationalityname.isEmpty()) {
                if (Utils.resourceCountriesValue != null) {
                    for (int i = 0; i < Utils.resourceCountriesValue.size(); i++) {
                        if (nationalityname.equalsIgnoreCase(Utils.resourceCountriesValue.get(i).name)) {
                            nationalcode = Utils.resourceCountriesValue.get(i).countryCode;
                        }
                    }
                }
            }

            // The checks run in a fixed order: title, first name, duplicate first name, last name,
            // then trailing spaces. Each failure shows its own message and stops validation at
            // that row.
            if (titlespinner.getSelectedItem().toString().equals(getString(R.string.title))) {
                Toast.makeText(getApplicationContext(), getString(R.string.select_title), Toast.LENGTH_SHORT).show();

                return false;
            } else if (TextUtils.isEmpty(edit_fname.getText().toString())) {
                Toast.makeText(getApplicationContext(), getString(R.string.first_name), Toast.LENGTH_SHORT).show();

                return false;
            } else if (firstnamelist.size() > 0 && firstnamelist.contains(edit_fname.getText().toString().trim())) {
                Toast.makeText(getApplicationContext(), getString(R.string.first_name_cnt_same), Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(edit_lname.getText().toString())) {
                Toast.makeText(getApplicationContext(), getString(R.string.last_name), Toast.LENGTH_SHORT).show();

                return false;
            } else if (edit_fname.getText().toString().endsWith(" ")) {
                Toast.makeText(getApplicationContext(), getString(R.string.space_not_allowed_end), Toast.LENGTH_SHORT).show();
                edit_fname.setError(getString(R.string.space_not_allowed_end));
                return false;
            } else if (edit_lname.getText().toString().endsWith(" ")) {
                Toast.makeText(getApplicationContext(), getString(R.string.space_not_allowed_end), Toast.LENGTH_SHORT).show();
                edit_lname.setError(getString(R.string.space_not_allowed_end));
                return false;
            }

            // The spinner still shows its placeholder, so the typed nationality text must be
            // non-empty. In this branch the infant traveling-with rules are not checked.
            if (spinnernationality.getSelectedItem().toString().equals(getString(R.string.nationality))) {
                if (nationality_text.getText().toString().equals(R.string.nationality) || nationality_text.getText().toString() == null || nationality_text.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), getString(R.string.select_nationality), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (TextUtils.isEmpty(edit_dob.getText().toString())) {
                    Toast.makeText(getApplicationContext(), getString(R.string.dateof_birth), Toast.LENGTH_SHORT).show();

                    return false;
                } else {
                    firstnamelist.add(edit_fname.getText().toString().trim());

                    // With Arabic, the title spinner is told apart by its item count: 4 entries
                    // means adult titles and 3 means child titles. Other languages compare against
                    // all five titles in one chain. If nothing matches, titleval and gender keep
                    // the values from the previous row.
                    if (languagetype != null && languagetype.equals("ar")) {
                        if (titlespinner.getAdapter().getCount() == 4) {
                            if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title1))) {
                                titleval = "MR";
                                gender = "Male";
                            } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title2))) {
                                titleval = "MRS";
                                gender = "Female";
                            } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title3))) {
                                titleval = "MS";
                                gender = "Female";
                            }
                        } else if (titlespinner.getAdapter().getCount() == 3) {
                            if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild))) {
                                titleval = "MISS";
                                gender = "Female";
                            } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild1))) {
                                titleval = "MSTR";
                                gender = "Male";
                            }
                        }
                    } else {
                        if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title1))) {
                            titleval = "MR";
                            gender = "Male";
                        } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title2))) {
                            titleval = "MRS";
                            gender = "Female";
                        } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title3))) {
                            titleval = "MS";
                            gender = "Female";
                        } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild))) {
                            titleval = "MISS";
                            gender = "Female";
                        } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild1))) {
                            titleval = "MSTR";
                            gender = "Male";
                        }
                    }

                    // Infant entries carry the traveling-with data taken from the adapter model,
                    // not a passenger type. Adult and child entries carry the passenger type
                    // instead.
                    if (ptype.contains(getString(R.string.infant))) {
                        PassangerDetailModel pmodel = new PassangerDetailModel();
                        pmodel.setFname(edit_fname.getText().toString());
                        pmodel.setLname(edit_lname.getText().toString());
                        pmodel.setDateofbirth(edit_dob.getText().toString());
                        pmodel.setGender(gender);
                        pmodel.setTitle(titleval);
                        pmodel.setTravelingWith(tempList.get(y).getTravelingWith());
                        pmodel.setIsTravelingWithSelected(tempList.get(y).getIsTravelingWithSelected());
                        pmodel.setIsInfantsSelectedTravelWithSameTraveller(tempList.get(y).getIsInfantsSelectedTravelWithSameTraveller());
                        if (nationalcode != null && !nationalcode.isEmpty()) {
                            pmodel.setNationality(nationalcode);
                        } else {
                            pmodel.setNationality(databaseHelper.getSpinnerCountryCode(spinnernationality.getSelectedItem().toString()));
                        }
                        pmodel.setExtraSeat(tempList.get(y).isExtraSeat());
                        infantlist.add(pmodel);
                    } else {

                        PassangerDetailModel pmodel = new PassangerDetailModel();
                        pmodel.setFname(edit_fname.getText().toString());
                        pmodel.setLname(edit_lname.getText().toString());
                        pmodel.setDateofbirth(edit_dob.getText().toString());
                        pmodel.setGender(gender);
                        pmodel.setTitle(titleval);
                        pmodel.setPasstype(tempList.get(y).getPasstype());
                        if (nationalcode != null && !nationalcode.isEmpty()) {
                            pmodel.setNationality(nationalcode);
                        } else {

                            pmodel.setNationality(databaseHelper.getSpinnerCountryCode(spinnernationality.getSelectedItem().toString()));
                        }

                        pmodel.setExtraSeat(tempList.get(y).isExtraSeat());
                        passlist1.add(pmodel);

                        // Only adult and child rows add to seatcount. An infant's extra-seat flag
                        // is copied but never counted.
                        if (tempList.get(y).isExtraSeat()) {
                            seatcount++;
                        }
                    }

                }
            } else {
                // A real nationality is chosen in the spinner, so only the date of birth is still
                // required before the row is accepted.
                if (TextUtils.isEmpty(edit_dob.getText().toString())) {
                    Toast.makeText(getApplicationContext(), getString(R.string.dateof_birth), Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    firstnamelist.add(edit_fname.getText().toString().trim());

                    if (languagetype != null && languagetype.equals("ar")) {
                        if (titlespinner.getAdapter().getCount() == 4) {
                            if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title1))) {
                                titleval = "MR";
                                gender = "Male";
                            } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title2))) {
                                titleval = "MRS";
                                gender = "Female";
                            } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title3))) {
                                titleval = "MS";
                                gender = "Female";
                            }
                        } else if (titlespinner.getAdapter().getCount() == 3) {
                            if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild))) {
                                titleval = "MISS";
                                gender = "Female";
                            } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild1))) {
                                titleval = "MSTR";
                                gender = "Male";
                            }
                        }
                    } else {
                        if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title1))) {
                            titleval = "MR";
                            gender = "Male";
                        } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title2))) {
                            titleval = "MRS";
                            gender = "Female";
                        } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.title3))) {
                            titleval = "MS";
                            gender = "Female";
                        } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild))) {
                            titleval = "MISS";
                            gender = "Female";
                        } else if (titlespinner.getSelectedItem().toString().equals(getResources().getString(R.string.titlechild1))) {
                            titleval = "MSTR";
                            gender = "Male";
                        }
                    }

                    if (ptype.contains(getString(R.string.infant))) {
                        PassangerDetailModel pmodel = new PassangerDetailModel();
                        pmodel.setFname(edit_fname.getText().toString());
                        pmodel.setLname(edit_lname.getText().toString());
                        pmodel.setDateofbirth(edit_dob.getText().toString());
                        pmodel.setGender(gender);
                        pmodel.setTitle(titleval);
                        pmodel.setTravelingWith(tempList.get(y).getTravelingWith());
                        pmodel.setIsTravelingWithSelected(tempList.get(y).getIsTravelingWithSelected());
                        pmodel.setIsInfantsSelectedTravelWithSameTraveller(tempList.get(y).getIsInfantsSelectedTravelWithSameTraveller());
                        if (nationalcode != null && !nationalcode.isEmpty()) {
                            pmodel.setNationality(nationalcode);
                        } else {
                            pmodel.setNationality(databaseHelper.getSpinnerCountryCode(spinnernationality.getSelectedItem().toString()));
                        }
                        pmodel.setExtraSeat(tempList.get(y).isExtraSeat());
                        infantlist.add(pmodel);
                    } else {

                        // These infant rules are checked only when reaching an adult or child row
                        // in this branch. They are repeated for each such row, and the first
                        // failure ends validation.
                        if (infantlList.size() > 0 && isSameTraveller) {
                            Toast.makeText(this,getString(R.string.travellingwitherrortext1), Toast.LENGTH_SHORT).show();
                            return false;
                        }

                        if (infantlList.size() > 0 && !allInFantTravellings){
                            Toast.makeText(this,getString(R.string.please_select_travelwith_error_msg), Toast.LENGTH_SHORT).show();
                            return false;
                        }


                        PassangerDetailModel pmodel = new PassangerDetailModel();
                        pmodel.setFname(edit_fname.getText().toString());
                        pmodel.setLname(edit_lname.getText().toString());
                        pmodel.setDateofbirth(edit_dob.getText().toString());
                        pmodel.setGender(gender);
                        pmodel.setTitle(titleval);
                        pmodel.setPasstype(tempList.get(y).getPasstype());
                        if (nationalcode != null && !nationalcode.isEmpty()) {
                            pmodel.setNationality(nationalcode);
                        } else {
                            pmodel.setNationality(databaseHelper.getSpinnerCountryCode(spinnernationality.getSelectedItem().toString()));
                        }
                        pmodel.setExtraSeat(tempList.get(y).isExtraSeat());
                        passlist1.add(pmodel);

                        if (tempList.get(y).isExtraSeat()) {
                            seatcount++;
                        }
                    }

                }
            }

        }


        // "duoseatcount" is read from the "MYpref" preferences. A mismatch fails validation even
        // after every row has passed.
        SharedPreferences pref = getSharedPreferences("MYpref",
                Context.MODE_PRIVATE);

        int showseatcount = pref.getInt("duoseatcount", actual_count);

        if (seatcount != showseatcount) {
            Toast.makeText(getApplicationContext(), getString(R.string.please_select_extra_seat), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /**
     * Requests the country list with the "Get" method. The reply goes to listener tagged
     * "PassengerDetails" and "resourceCounty".
     */
    private void callResourceCountriesAPI() {
        String url = CONSTATNTS.GET_ALL_COUNTRIES;

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", this, listener, "PassengerDetails", "resourceCounty");

    }

    /**
     * Fills the contact fields from the stored user record. A phone stored as "code-number" is
     * split. For example, "+965-12345678" puts "12345678" in the mobile field and selects "+965"
     * in the area spinner. Any exception is only printed, so fields set before it keep their
     * values.
     */
    private void loadlogindata() {

        try {
            Cursor userdata = databaseHelper.getUserdetails();
            int count = userdata.getCount();
            // The cursor is read without moving it, so getUserdetails must return it already
            // positioned on a row. With no row, the auto-fill checkbox is unchecked.
            if (count > 0) {
                String userresidence = userdata.getString(userdata.getColumnIndex("userresidence"));
                String useremail = userdata.getString(userdata.getColumnIndex("useremail"));
                String usercity = userdata.getString(userdata.getColumnIndex( "usercity"));
                String userphone = userdata.getString(userdata.getColumnIndex("userphone"));

                if (userphone.contains("-")) {
                    String[] split_userphone = userphone.split("-");
                    // The last segment is used as the number, so a value with several dashes keeps
                    // only the text after the final one.
                    edit_mobile.setText(split_userphone[split_userphone.length - 1]);
                } else
                    edit_mobile.setText(userphone);

                if (usercity != null) {
                    edit_city.setText(usercity);
                }
                edit_email.setText(useremail);
                if (userresidence != null) {
                    String name = databaseHelper.getSpinnerCountryName(userresidence);
                    // Every matching index is selected in turn, so the last match in countrylist
                    // is the one left selected.
                    for (int i = 0; i < countrylist.size(); i++) {
                        if (name.equals(countrylist.get(i).getSpinnervalue())) {
                            countryspinner.setSelection(i);
                        }
                    }
                }


                if (userphone.contains("-")) {
                    String[] split_userphone = userphone.split("-");

                    // A leading "+" on the code is removed and then added back once, so "965" and
                    // "+965" both become "+965".
                    String replaceplus = split_userphone[0].contains("+") ? split_userphone[0].replace("+", "") : split_userphone[0];

                    String mobilecode = "+" + replaceplus;


                    for (int i = 0; i < CustomListViewValuesArr.size(); i++) {
                        if (CustomListViewValuesArr.get(i).getSpinnervalue().equals(mobilecode)) {
                            areaspinner.setSelection(i);
                        }

                    }
                } else {
                    // Without a dash, the area code comes from the residence country through two
                    // database lookups. An empty or null result gives "+" or "+null", which
                    // matches no entry and leaves the spinner unchanged.
                    String country_name1 = databaseHelper.getSpinnerCountryName(userresidence);
                    String country_code = databaseHelper.getSpinnerArea(country_name1);

                    if (country_code != null && !country_code.isEmpty()) {
                        if (country_code.contains("+")) {
                            country_code = country_code.replace("+", "");
                        }
                    }

                    String mobilecode = "+" + country_code;
                    for (int i = 0; i < CustomListViewValuesArr.size(); i++) {
                        if (CustomListViewValuesArr.get(i).getSpinnervalue().equals(mobilecode)) {
                            areaspinner.setSelection(i);
                        }

                    }
                }
            } else {
                autofilldetails.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The dialog cannot be dismissed by back or by touching outside. Only the OK button closes it,
     * and the button does nothing else.
     */
    private void showsuccessErrorDialog(final Context ct, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ct);
        // Add the buttons
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(getString(R.string.okbutton), (dialog, id) -> {
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any dialog left open by BaseActivity, for example after coming back from the
        // country picker.
        dismissDialog();
    }


    /**
     * The position is saved before the picker opens so that onActivityResult knows which row to
     * update. The typed values are copied into passlist so notifyItemChanged redraws the row
     * without losing what was typed.
     */
    public void selNational(int pos, String fname, String lname, String title, String dob) {
        country_sel_pos = pos;
        gotoCountrySel(1);
        passlist.get(country_sel_pos).setFname(fname);
        passlist.get(country_sel_pos).setLname(lname);
        passlist.get(country_sel_pos).setTitle(title);
        passlist.get(country_sel_pos).setDateofbirth(dob);
    }

    private void setSpinclicks() {
        countryspinner.setOnTouchListener(spinnerOnTouch);
        countryspinner.setOnKeyListener(spinnerOnKey);
        areaspinner.setOnTouchListener(spinnerOnTouch2);
        areaspinner.setOnKeyListener(spinnerOnKey2);
    }

    /**
     * flag 1 picks a nationality (type 2), flag 2 a residence country (type 4), and flag 3 a
     * dialing code (type 1). Any other value only schedules closing the dropdowns.
     */
    private void gotoCountrySel(int flag) {


        Handler handler = new Handler();

        // The spinner dropdowns are closed one second later on the main thread, after the picker
        // has been started.
        handler.postDelayed(new Runnable() {


            @Override
            public void run() {
                Utils.hideSpinnerDropDown(countryspinner);
                Utils.hideSpinnerDropDown(areaspinner);


            }
        }, 1000);

        if (flag == 1) {
            Intent intent = new Intent(this, CountrySelActivity.class);
            intent.putExtra("type", 2);
            startActivityForResult(intent, SELECT_COUNTRY);
        } else if (flag == 2) {
            Intent intent = new Intent(this, CountrySelActivity.class);
            intent.putExtra("type", 4);
            startActivityForResult(intent, SELECT_RES_COUNTRY);

        } else if (flag == 3) {
            Intent intent = new Intent(this, CountrySelActivity.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, SELECT_CODE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reading these counts has no effect, because both results are thrown away.
        SharedPreferences pref = getSharedPreferences("MYpref",
                Context.MODE_PRIVATE);

        pref.getInt("adultcount", 0);
        pref.getInt("childcount", 0);


        // Each branch requires non-null data, so a cancelled picker that returns no intent changes
        // nothing.
        if (requestCode == SELECT_COUNTRY && data != null) {
            data.getStringExtra("cname");
            data.getStringExtra("ccode");
            String countryfull = data.getStringExtra("countryfull");
            // Uses the position saved by selNational. The full country text is stored as the
            // nationality and the row is redrawn to show it.
            passlist.get(country_sel_pos).setNationality(countryfull);
            passangerAdapter.notifyItemChanged(country_sel_pos);
            pass_recycler.smoothScrollToPosition(country_sel_pos);


        } else if (requestCode == SELECT_RES_COUNTRY && data != null) {
            // A residence pick updates both the country spinner and the area spinner, so the
            // dialing code follows the chosen country.
            String cname = data.getStringExtra("cname");
            spinner_country = cname;
            String ccode = data.getStringExtra("ccode");
            String countryfull = data.getStringExtra("countryfull");
            // ccode is used without a "+", so "965" becomes "+965". This is the same form the area
            // spinner entries are compared in.
            areavalue = "+" + ccode;
            for (int i = 0; i < countrylist.size(); i++) {
                if (countrylist.get(i).getSpinnervalue().equals(countryfull)) {
                    countryspinner.setSelection(i);
                }
            }

            for (int i = 0; i < CustomListViewValuesArr.size(); i++) {
                if (CustomListViewValuesArr.get(i).getSpinnervalue().equals("+" + ccode)) {
                    areaspinner.setSelection(i);
                }

            }

        } else if (requestCode == SELECT_CODE && data != null) {

            String ccode = data.getStringExtra("ccode");
            data.getStringExtra("countryfull");
            areavalue = "+" + ccode;
            for (int i = 0; i < CustomListViewValuesArr.size(); i++) {
                if (CustomListViewValuesArr.get(i).getSpinnervalue().equals("+" + ccode)) {
                    areaspinner.setSelection(i);
                }

            }
        }
    }


}
