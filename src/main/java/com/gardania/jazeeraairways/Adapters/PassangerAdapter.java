/*
 * Builds one expandable form row per passenger in the shared model list and keeps what the user
 * types, picks or autofills in step with those model objects. onBindViewHolder does almost all the
 * work: it rebuilds the title, nationality and travel-with spinner lists, fills fields from the
 * model or from the stored user profile, and attaches click, text and selection listeners that
 * write back into the models and call into the hosting activity. Edits reach the models on row
 * collapse, on a primary contact click and on a date pick. onpenCalender derives the age limits
 * from dates held by the activity and SingeltonClass. Many fields are scratch state shared by
 * every row's listeners, so the last row bound or touched decides their values.
 */
package com.gardania.jazeeraairways.Adapters;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.BaseActivity;
import com.gardania.jazeeraairways.Activities.PassangerDetailsActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import org.jetbrains.annotations.NotNull;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.gardania.jazeeraairways.Utils.Utils.calculateAge;
import static com.gardania.jazeeraairways.Utils.Utils.hideKeyboardFrom;
import static com.gardania.jazeeraairways.Utils.Utils.hideSpinnerDropDown;
import static com.gardania.jazeeraairways.Utils.Utils.ignoreFirstWhiteSpace;
import static com.gardania.jazeeraairways.Utils.Utils.isCreateBundleOffersApiCalled;
import static com.gardania.jazeeraairways.Utils.Utils.parseDateToDate;
import static com.gardania.jazeeraairways.Utils.Utils.parseToGetDate;
import static com.gardania.jazeeraairways.Utils.Utils.resourceCountriesValue;
import static com.gardania.jazeeraairways.Utils.Utils.setdate;
import static com.gardania.jazeeraairways.Utils.Utils.tokenRoleCode;

/**
 * The activity passed in serves as the Android context and as the receiver for analytics,
 * nationality selection, ID card saving and passenger picking. The list is kept by reference, so
 * the activity reads back the same model objects this adapter edits. Apart from the ViewHolder
 * fields, all state is per adapter, not per row.
 */
public class PassangerAdapter extends RecyclerView.Adapter<PassangerAdapter.ViewHolder> {

    /**
     * Index of the row chosen as primary contact, or -1 before any row has bound. It becomes 0
     * when row 0 first binds and the clicked row on a primary contact click. The name text
     * watchers update the activity's summary only while this equals their own bound position.
     */
    public int mSelectedItem = -1;
    /**
     * Read once from the "duoseatcount" value in "MYpref" and fixed for the adapter's life. It is
     * the most rows that may hold an extra seat. At 0 the extra seat layout stays hidden on every
     * row.
     */
    final int extraSeats;
    /**
     * The list passed to the constructor, stored as is. getList hands out the same object, so the
     * activity sees every setter call made here.
     */
    private final List<PassangerDetailModel> listdata;
    private final PassangerDetailsActivity context;

    /**
     * Adult title choices, rebuilt on each bind. Index 0 is always the prompt string, which the
     * spinner adapter shows greyed and disabled.
     */
    private List<String> titles;
    /**
     * Year, month and day parts, in that order, of the pass date from SingeltonClass, taken from
     * the text before "T".
     */
    private String[] splitdate;
    /**
     * Year, month and day parts of the infant maximum date, or of today's date when that is absent
     * or too late. Only onpenCalender uses them.
     */
    private String[] splitdateinf;
    /**
     * Sorted nationality names for the spinner. After each bind, index 0 holds the prompt string
     * and index 1 holds the Kuwait entry.
     */
    private List<String> country;
    private List<String> childlist;
    /**
     * Index 0 holds the choose-adult prompt, followed by the passtype label of each adult row
     * whose date of birth gives an age of 16 or more. Every infant row's spinner adapter wraps
     * this same list, so clearing and refilling it in place changes what all infant spinners
     * offer.
     */
    private List<String> travelWithPassengers = new ArrayList<>();

    /**
     * Date parts last parsed from the SingeltonClass pass date. onpenCalender uses them as the
     * picker's starting date and as the base of the adult minimum date.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Holds the result of compareDates between calls. It starts true, so a first parse failure
     * there reads as "after now".
     */
    private boolean isAllow = true;

    /**
     * Last title, other than the prompt, picked on any row. It is also set from the primary row on
     * a primary contact click and sent in the broadcast. A later pick that differs clears
     * isCreateBundleOffersApiCalled.
     */
    private String titlevalue;
    /**
     * firstname, lastname and dob hold the values of the row that was last collapsed, made primary
     * or given a date. The primary contact click sends them in its broadcast.
     */
    private String firstname;
    private String lastname;
    private String dob;
    /**
     * Last nationality, other than the prompt, picked on any row, or the primary row's stored
     * nationality after a primary contact click. A later pick that differs clears
     * isCreateBundleOffersApiCalled.
     */
    private String nationality;
    private String titleval;
    private String travelWithValue;

    /**
     * The radio buttons live in separate rows and share no RadioGroup. This field tracks the one
     * shown as checked, so a click elsewhere can uncheck it by hand.
     */
    private RadioButton mCurrentlyCheckedRB;
    /**
     * all_duo_seat_status sets the extra seat toggle to blue early in the bind, before the model's
     * own flag decides the final image. isSaversClub switches the rows to the
     * pick-a-saved-passenger flow.
     */
    boolean all_duo_seat_status, isSaversClub;
    /**
     * Number of rows whose model has the extra seat flag set. It starts from the constructor's
     * count and moves with each toggle click.
     */
    int countSelected = 0;
    /**
     * Earliest selectable birth date set by the most recent onpenCalender call, at midnight. It is
     * null when that call had no upper age limit. The picker callback reads this shared field when
     * the user confirms, not a copy taken when the dialog was built.
     */
    Date minDate = null;
    /**
     * incrCount forces row 0 open on its bind and is reset each time row 0 binds. incrCount2
     * counts bind calls made while logged out; only the first listdata.size() of them force a row
     * open. unaccompaniedminor above 0 switches the titles to the child list and the adult age
     * range to 5 to 12.
     */
    int incrCount = 0, incrCount2 = 0, unaccompaniedminor = 0;
    /**
     * Position set through setLastSelect that should open on its next bind; set back to -1 once
     * used.
     */
    int lastSelPos = -1;
    /**
     * Set by a touch on a travel-with spinner so its selection listener can tell a user's pick
     * from setSelection calls and layout passes.
     */
    boolean userInteraction = false;

    /**
     * Travel-with choices made by rows other than the one being bound, rebuilt for each infant row
     * so duplicate picks can be flagged.
     */
    List<String> infantWithSelectedAdultsList = new ArrayList<>();

    /**
     * Both fields are filled by onpenCalender in its measure-only mode with the picker's minimum
     * and maximum. The bind then reads them back to check a stored adult date of birth against the
     * student promo age range.
     */
    Date adultStudentMinimumDate = new Date();
    Date adultStudentMaximumDate=new Date();
    /**
     * Counts the rows whose extra seat flag is already set, so the toggle limit includes earlier
     * choices. For example, two flagged rows and a limit of two block any further toggle from the
     * start.
     */
    public PassangerAdapter(PassangerDetailsActivity context, List<PassangerDetailModel> list, boolean all_duo_seat_status, boolean isSaversClub, int unaccompaniedminor) {
        listdata = list;
        this.context = context;
        this.all_duo_seat_status = all_duo_seat_status;
        this.isSaversClub = isSaversClub;
        this.unaccompaniedminor = unaccompaniedminor;

        // The extra seat limit is read here once. A change to the preference later on does not
        // reach this adapter.
        SharedPreferences pref = context.getSharedPreferences("MYpref", Context.MODE_PRIVATE);
        extraSeats = pref.getInt("duoseatcount", 0);
        for (PassangerDetailModel row : list) {
            if (row.isExtraSeat()) {
                countSelected++;
            }
        }
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.passenger_child, parent, false);
        return new ViewHolder(listItem);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NotNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final PassangerDetailModel myListData = listdata.get(position);

        // The adult list is rebuilt before the infant spinner adapter is created so that it
        // reflects every date of birth saved so far. For example, an adult row born 20 years ago
        // is added, while one with a null date of birth is skipped.
        if (travelWithPassengers != null) {
            travelWithPassengers.clear();
        }
        travelWithPassengers.add(context.getString(R.string.chooseAdultText));
        for (int i = 0; i < listdata.size(); i++) {
            if (listdata.get(i).getPasstype() != null && listdata.get(i).getPasstype().contains(context.getString(R.string.adult))) {
                if (listdata.get(i).getDateofbirth() != null) {
                    // printDateDifferencesYears returns 0 for text it can't parse, such as an
                    // empty string, so an adult whose date field was saved blank is left out.
                    if (printDateDifferencesYears(listdata.get(i).getDateofbirth()) >= 16) {
                        travelWithPassengers.add(listdata.get(i).getPasstype());
                    }
                }
            }
        }

        // These cursors are read only through getCount and iteration, and they are closed once
        // the lists are built.
        MyDatabaseHelper mydb = new MyDatabaseHelper(context);
        // The two title cursors come from the same query and serve only as a row count check. The
        // title lists are built from string resources, not from these rows.
        Cursor countriesVals = mydb.getALLCountriesVals();
        Cursor mytitles = mydb.getALLTitles();
        Cursor childtitles = mydb.getALLTitles();

        // Each name takes the ignoreFirstWhiteSpace filter from Utils plus a hard cap of 19
        // characters. setFilters replaces any filters set on a recycled holder.
        holder.fname.setFilters(new InputFilter[]{ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
        holder.lname.setFilters(new InputFilter[]{ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});

        SharedPreferences preferences = context.getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
        // The key and the default value are both passed through BaseActivity.encrypt. The
        // decrypted name is compared with "default" further down to decide whether autofill may
        // run.
        String usename = preferences.getString(BaseActivity.encrypt("username"), BaseActivity.encrypt("default"));
        preferences.getString(BaseActivity.encrypt("password"), BaseActivity.encrypt("default"));
        boolean isloggedin = preferences.getBoolean("isloggedin", false);

        String emailid = BaseActivity.decrypt(usename);

        // Loads the shared fonts before any typeface below reads them from AppController.
        AppController.getInstance().loadFonts();
        holder.passtype.setTypeface(AppController.mediumFont);
        holder.prmtxt.setTypeface(AppController.regularFont);
        holder.fname.setTypeface(AppController.regularFont);
        holder.lname.setTypeface(AppController.regularFont);
        holder.passenger_id_card_et.setTypeface(AppController.regularFont);
        holder.edit_dob.setTypeface(AppController.regularFont);
        holder.enterpsgnrTxtVw.setTypeface(AppController.regularFont);
        holder.passenger_id_card_et.setTypeface(AppController.regularFont);
        holder.passenger_id_msg_tv.setTypeface(AppController.regularFont);
        holder.travelwithfielderrorText.setTypeface(AppController.regularFont);
        holder.travelwithfielderrorText1.setTypeface(AppController.regularFont);
        holder.travelwith_fieldRequired.setTypeface(AppController.regularFont);
        holder.pass_child_select_pass_tv.setTypeface(AppController.regularFont);
        // The error container is shown on every bind. Its inner texts and backgrounds change
        // through the travel-with logic.
        holder.travelwithfielderrorTextView.setVisibility(View.VISIBLE);

        holder.lname.setOnEditorActionListener((v, actionId, event) -> {
            // Next moves the user from last name to the nationality spinner and opens it.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                hideKeyboardFrom(context, v);
                v.clearFocus();
                holder.spinnernationality.setFocusable(true);
                holder.spinnernationality.requestFocus();
                holder.spinnernationality.performClick();
            }
            // Returning true consumes every editor action on the last name field, not only Next,
            // so the keyboard's default handling for other actions does not run.
            return true;
        });

        holder.passtype.setText(myListData.getPasstype());
        holder.passparent.setVisibility(View.VISIBLE);


        // The passtype text decides the row kind. Child is checked before infant, and anything
        // else counts as adult. Child and infant rows hide the primary contact layout, so only
        // adult rows can be made primary.
        if (myListData.getPasstype().contains(context.getString(R.string.child))) {
            holder.pasimg.setImageResource(R.mipmap.child_inactive);
            holder.pasimg.setColorFilter(ContextCompat.getColor(context, R.color.colorDarkBlue));
            holder.prmlayout.setVisibility(View.INVISIBLE);
        } else if (myListData.getPasstype().contains(context.getString(R.string.infant))) {
            holder.pasimg.setImageResource(R.mipmap.infant_inactive);
            holder.prmlayout.setVisibility(View.INVISIBLE);
            holder.pasimg.setColorFilter(ContextCompat.getColor(context, R.color.colorDarkBlue));
        } else {
            holder.pasimg.setImageResource(R.mipmap.adult_inactive);
            holder.prmlayout.setVisibility(View.VISIBLE);
            holder.pasimg.setColorFilter(ContextCompat.getColor(context, R.color.colorDarkBlue));
        }

        // Infant rows never get an extra seat. Other rows see the toggle only when the limit is
        // above zero.
        if (extraSeats > 0 && !myListData.getPasstype().contains(context.getString(R.string.infant))) {
            holder.extra_seat_layout.setVisibility(View.VISIBLE);
        } else {
            holder.extra_seat_layout.setVisibility(View.GONE);
        }

        // The first row becomes the primary contact when it binds, unless another row has already
        // been chosen as primary.
        if (position == 0 && mSelectedItem <= 0) {
            mSelectedItem = 0;
            listdata.get(0).setPrimary(true);
            holder.prmcont.setChecked(true);
            mCurrentlyCheckedRB = holder.prmcont;
        }


        Utils.e("TAG", "onBindViewHolder:getFname---> "+myListData.getFname() );
        Utils.e("TAG", "onBindViewHolder:getLname---> "+myListData.getLname() );
        // The fields are refilled from the model on every bind, because a recycled holder may
        // still show another passenger's text.
        holder.fname.setText(myListData.getFname());
        holder.lname.setText(myListData.getLname());
        // Under the WWWC role code the stored date of birth is shown as is. Otherwise a non-empty
        // stored date is shown directly, unless the row is an adult and the activity has a student
        // promo code, in which case the date is checked against the promo age range first.
        if(!tokenRoleCode.equalsIgnoreCase("WWWC")){
            try{
                if(myListData.getDateofbirth() != null && !myListData.getDateofbirth().isEmpty()){
                    if(!listdata.get(position).getPasstype().contains(context.getResources().getString(R.string.adult)) || !context.isStudentPromoCode){
                        holder.edit_dob.setText(myListData.getDateofbirth());
                    }else {
                        // If parsing fails, stringToDate stays at the current moment, so the range
                        // check then tests today's date.
                        Date stringToDate = new Date();
                        try {
                            SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                            stringToDate = format.parse(myListData.getDateofbirth());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Both fields are reset before onpenCalender runs in measure-only mode.
                        // That call builds a picker with the promo limits, copies its min and max
                        // dates into these fields and does not show the dialog.
                        adultStudentMinimumDate = new Date();
                        adultStudentMaximumDate = new Date();
                        if (SingeltonClass.Instance().getPassdate() != null) {
                            splitdate = SingeltonClass.Instance().getPassdate().split("T")[0].split("-");
                            year = Integer.parseInt(splitdate[0]);
                            day = Integer.parseInt(splitdate[2]);
                            month = Integer.parseInt(splitdate[1]);
                        }
                        // Maximum promo age is passed as yearAdd, which sets the earliest birth
                        // date, and minimum promo age as yearsub, which sets the latest.
                        onpenCalender(context.promoCodeMaximumAgeLimit, context.promoCodeMinimumAgeLimit, holder.edit_dob, context.getResources().getString(R.string.adult), position, holder,true);
                        Calendar currentDateCalendar = Calendar.getInstance();
                        Calendar minDateCalendar = Calendar.getInstance();
                        Calendar maxDateCalendar = Calendar.getInstance();

                        // The comparison uses calendar fields only, so times of day don't matter.
                        // Months are shifted to 1 to 12, which doesn't change the ordering.
                        currentDateCalendar.setTime(stringToDate);
                        minDateCalendar.setTime(adultStudentMinimumDate);
                        maxDateCalendar.setTime(adultStudentMaximumDate);

                        int currentDateYear=currentDateCalendar.get(Calendar.YEAR);
                        int currentDateMonth=currentDateCalendar.get(Calendar.MONTH)+1;
                        int currentDateDay=currentDateCalendar.get(Calendar.DAY_OF_MONTH);

                        int year1=minDateCalendar.get(Calendar.YEAR);
                        int month1=minDateCalendar.get(Calendar.MONTH)+1;
                        int day1=minDateCalendar.get(Calendar.DAY_OF_MONTH);
                        int year2=maxDateCalendar.get(Calendar.YEAR);
                        int month2=maxDateCalendar.get(Calendar.MONTH)+1;
                        int day2=maxDateCalendar.get(Calendar.DAY_OF_MONTH);

                        // The clauses build a lexicographic year, month, day comparison. For
                        // example, a birth date equal to the minimum passes all three clauses
                        // (same year, same month, day equal), so the bound is inclusive.
                        boolean isAfterMinimumDate = currentDateYear >= year1 &&
                                (currentDateYear != year1 || currentDateMonth >= month1) &&
                                (currentDateYear != year1 || currentDateMonth != month1 || currentDateDay >= day1);

                        // The same lexicographic test against the maximum, also inclusive at the
                        // exact day.
                        boolean isBeforeMaximumDate = currentDateYear <= year2 &&
                                (currentDateYear != year2 || currentDateMonth <= month2) &&
                                (currentDateYear != year2 || currentDateMonth !=month2 || currentDateDay <= day2);

                        // A stored date outside the promo range is cleared in the model, so the
                        // user has to pick again within the allowed range.
                        if (isAfterMinimumDate && isBeforeMaximumDate) {
                            holder.edit_dob.setText(myListData.getDateofbirth());
                        } else {
                            myListData.setDateofbirth("");
                            holder.edit_dob.setText(myListData.getDateofbirth());
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            holder.edit_dob.setText(myListData.getDateofbirth());
        }
        // The ID number is written back only when the model holds a non-empty value.
        if (myListData.getIdCardNo() != null && !TextUtils.isEmpty(myListData.getIdCardNo())) {
            holder.passenger_id_card_et.setText(myListData.getIdCardNo());
        }

        // While this row is the primary contact, each first name change rebuilds the activity's
        // summary as first plus space plus last name. The label is dialog_adult followed by
        // position plus 1, so row 0 reads as the first adult.
        holder.fname.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mSelectedItem != -1) {
                    if (mSelectedItem == position) {
                        context.prmyCnctPassngType.setText(context.getString(R.string.dialog_adult) + " " + (position + 1));
                        context.flname.setText(s.toString() + " " + holder.lname.getText().toString());
                    }
                }
            }
        });
        holder.lname.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mSelectedItem != -1) {
                    if (mSelectedItem == position) {
                        context.prmyCnctPassngType.setText(context.getString(R.string.dialog_adult) + " " + (position + 1));
                        context.flname.setText(holder.fname.getText().toString() + " " + s.toString());
                    }
                }
            }
        });

        // Every keystroke goes to the activity's saveIdCardData with the holder's current absolute
        // adapter position, which tracks moves after binding, rather than the bound position.
        holder.passenger_id_card_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int Pos;
                Pos = holder.getAbsoluteAdapterPosition();
                context.saveIdCardData(s.toString(), Pos);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });



        // Four adult titles normally, or the three child titles for unaccompanied minor bookings.
        // Either way index 0 is the prompt string.
        if (mytitles.getCount() > 0) {
            titles = new ArrayList<>();
            if (unaccompaniedminor > 0){
                titles.add(context.getString(R.string.title));
                titles.add(context.getString(R.string.titlechild));
                titles.add(context.getString(R.string.titlechild1));
            }else {
                titles.add(context.getString(R.string.title));
                titles.add(context.getString(R.string.title1));
                titles.add(context.getString(R.string.title2));
                titles.add(context.getString(R.string.title3));
            }
        }

        // Child and infant rows always get the three child titles behind the prompt.
        if (childtitles.getCount() > 0) {
            childlist = new ArrayList<>();
            childlist.add(context.getString(R.string.title));
            childlist.add(context.getString(R.string.titlechild));
            childlist.add(context.getString(R.string.titlechild1));
        }


        // Reads each row's countryname column into a fresh list. When the cursor is empty, the
        // list from an earlier bind is kept as it is.
        if (countriesVals.getCount() > 0) {
            country = new ArrayList<>();
            if (countriesVals.moveToFirst()) {
                do {
                    country.add(countriesVals.getString(countriesVals.getColumnIndex("countryname")));
                } while (countriesVals.moveToNext());
            }
        }

        // The lookup cursors are closed here. mydb stays open for the autofill queries below and
        // is closed after them.
        countriesVals.close();
        mytitles.close();
        childtitles.close();

        if (country != null && country.size() > 0) {
            // The sort ignores case, so names keep alphabetical order whatever their
            // capitalisation.
            Collections.sort(country, String::compareToIgnoreCase);
        }

        // ASSIGN KUWAIT NATIONALITY TO FIRST ITEM
        String kuwaitNationality = "";
        // The first name containing "Kuwait" is taken out so it can be placed right after the
        // prompt. For example, [Bahrain, Kuwait, Oman] becomes [prompt, Kuwait, Bahrain, Oman]. If
        // no name matches, kuwaitNationality stays empty and that empty string is inserted at
        // index 1.
        if (country != null) {
            for (int i = 0; i < country.size(); i++) {
                if (country.get(i).contains("Kuwait")) {
                    kuwaitNationality = country.get(i);
                    country.remove(i);
                    break;
                }
            }
        }
        try {
            if (country != null) {

                country.add(0, context.getString(R.string.nationality));
                country.add(1, kuwaitNationality);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // k ends as the index of the last case-insensitive match for the stored nationality, or 0,
        // the prompt, when there is no match.
        int k = 0;
        // A stored nationality name shows the spinner. With only a country code, the code is
        // looked up in resourceCountriesValue and, on a match, the spinner is hidden and the name
        // shown in the read-only natinality_text. Each non-matching entry before the match only
        // resets the arrow icons.
        if (myListData.getNationality() != null && !myListData.getNationality().equalsIgnoreCase("")) {
            holder.natinality_text.setVisibility(View.GONE);
            holder.spinnernationality.setVisibility(View.VISIBLE);
            holder.pass_nationality_drop_iv.setVisibility(View.VISIBLE);
            holder.pass_nationality_drop_iv1.setVisibility(View.GONE);
            holder.pass_child_select_pass_rl.setVisibility(View.GONE);
            for (int i = 0; i < country.size(); i++) {
                if (country.get(i).equalsIgnoreCase(myListData.getNationality())) {
                    k = i;
                }
            }
        } else {

            if (myListData.getCountryCode() != null && !myListData.getCountryCode().isEmpty()) {
                String value = "";
                for (int m = 0; m < resourceCountriesValue.size(); m++) {
                    if (myListData.getCountryCode().equalsIgnoreCase(resourceCountriesValue.get(m).countryCode)) {
                        holder.natinality_text.setVisibility(View.VISIBLE);
                        holder.pass_nationality_drop_iv1.setVisibility(View.VISIBLE);
                        holder.pass_nationality_drop_iv.setVisibility(View.GONE);
                        holder.spinnernationality.setVisibility(View.GONE);
                        value = resourceCountriesValue.get(m).name;
                        holder.natinality_text.setText(value);
                        break;
                    } else {
                        holder.pass_nationality_drop_iv.setVisibility(View.VISIBLE);
                        holder.pass_nationality_drop_iv1.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Adult rows take the titles list and other rows take childlist. i is the index of the
        // stored title, found by a case-insensitive match, or 0 when there is none.
        if (myListData.getPasstype().contains(context.getString(R.string.adult))) {

            int i = 0;
            if (myListData.getTitle() != null && !myListData.getTitle().equalsIgnoreCase("")) {
                for (int j = 0; j < titles.size(); j++) {
                    if (titles.get(j).equalsIgnoreCase(myListData.getTitle())) {
                        i = j;
                    }
                }
            }
            // A spinner adapter that draws index 0 in light_black and every other entry in dark
            // blue. isEnabled returning false for index 0 keeps the prompt from being picked in
            // the dropdown.
            ArrayAdapter<String> dataadapterTitle = new ArrayAdapter<String>(context, R.layout.spinner_rows, titles) {
                @Override
                public View getView(int position, View convertView, @NotNull ViewGroup parent) {
                    return super.getView(position, convertView, parent);
                }

                @NotNull
                @Override
                public View getDropDownView(int position, @Nullable View convertView, @NotNull ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = view.findViewById(R.id.spinnertext);
                    tv.setTypeface(AppController.regularFont);

                    if (position == 0) {
                        tv.setTextColor(context.getResources().getColor(R.color.light_black));
                    } else {
                        tv.setTextColor(context.getResources().getColor(R.color.colorDarkBlue));
                    }
                    tv.setText(titles.get(position));
                    return view;
                }

                @Override
                public boolean isEnabled(int position) {
                    if (position == 0) {
                        return false;
                    } else {
                        return true;
                    }
                }
            };
            dataadapterTitle.setDropDownViewResource(R.layout.custom_spinner_items);
            holder.titlespinner.setAdapter(dataadapterTitle);
            // Shows the stored title, or the prompt at index 0. This may fire the title selection
            // listener attached further down.
            holder.titlespinner.setSelection(i);
        } else {
            int i = 0;
            if (myListData.getTitle() != null && !myListData.getTitle().equalsIgnoreCase("")) {
                for (int j = 0; j < childlist.size(); j++) {
                    if (childlist.get(j).equalsIgnoreCase(myListData.getTitle())) {
                        i = j;
                    }
                }
            }
            ArrayAdapter<String> dataadapterTitle = new ArrayAdapter<String>(context, R.layout.spinner_rows, childlist) {

                @Override
                public View getView(int position, View convertView, @NotNull ViewGroup parent) {
                    return super.getView(position, convertView, parent);
                }

                @NotNull
                @Override
                public View getDropDownView(int position, @Nullable View convertView, @NotNull ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = view.findViewById(R.id.spinnertext);
                    tv.setTypeface(AppController.regularFont);
                    if (position == 0) {
                        tv.setTextColor(context.getResources().getColor(R.color.light_black));
                    } else {
                        tv.setTextColor(context.getResources().getColor(R.color.colorDarkBlue));
                    }
                    tv.setText(childlist.get(position));
                    return view;
                }

                @Override
                public boolean isEnabled(int position) {
                    if (position == 0) {
                        return false;
                    } else {
                        return true;
                    }
                }
            };

            dataadapterTitle.setDropDownViewResource(R.layout.custom_spinner_items);
            holder.titlespinner.setAdapter(dataadapterTitle);
            holder.titlespinner.setSelection(i);
        }

        // Only infant rows get a travel-with spinner. Its adapter wraps the shared
        // travelWithPassengers list, and the stored choice is found by a case-insensitive match.
        if (myListData.getPasstype().contains(context.getString(R.string.infant))) {
            int i = 0;
            if (myListData.getTravelingWith() != null && !myListData.getTravelingWith().equalsIgnoreCase("")) {
                for (int j = 0; j < travelWithPassengers.size(); j++) {
                    if (travelWithPassengers.get(j).equalsIgnoreCase(myListData.getTravelingWith())) {
                        i = j;
                    }
                }
            }
            ArrayAdapter<String> travelingWithAdapter = new ArrayAdapter<String>(context, R.layout.spinner_rows, travelWithPassengers) {
                @Override
                public View getView(int position, View convertView, @NotNull ViewGroup parent) {
                    return super.getView(position, convertView, parent);
                }

                @NotNull
                @Override
                public View getDropDownView(int position, @Nullable View convertView, @NotNull ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = view.findViewById(R.id.spinnertext);
                    tv.setTypeface(AppController.regularFont);
                    if (position == 0) {
                        tv.setTextColor(context.getResources().getColor(R.color.light_black));
                    } else {
                        tv.setTextColor(context.getResources().getColor(R.color.colorDarkBlue));
                    }
                    tv.setText(travelWithPassengers.get(position));
                    return view;
                }

                @Override
                public boolean isEnabled(int position) {
                    if (position == 0) {
                        return false;
                    } else {
                        return true;
                    }
                }
            };
            travelingWithAdapter.setDropDownViewResource(R.layout.custom_spinner_items);
            holder.travelwithspinner.setAdapter(travelingWithAdapter);
            holder.travelwithspinner.setSelection(i);

        }

        // The nationality spinner uses the same prompt styling and disables index 0.
        ArrayAdapter<String> dataadapterNationality = new ArrayAdapter<String>(context, R.layout.spinner_rows, country) {
            @Override
            public View getView(int pos, View convertView, @NotNull ViewGroup parent) {
                return super.getView(pos, convertView, parent);
            }

            @NotNull
            @Override
            public View getDropDownView(int pos, @Nullable View convertView, @NotNull ViewGroup parent) {
                View view = super.getDropDownView(pos, convertView, parent);
                TextView tv = view.findViewById(R.id.spinnertext);
                tv.setTypeface(AppController.regularFont);
                if (pos == 0) {
                    tv.setTextColor(context.getResources().getColor(R.color.light_black));
                } else {
                    tv.setTextColor(context.getResources().getColor(R.color.colorDarkBlue));
                }
                tv.setText(country.get(pos));
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }
        };

        dataadapterNationality.setDropDownViewResource(R.layout.custom_spinner_items);
        holder.spinnernationality.setAdapter(dataadapterNationality);
        holder.spinnernationality.setSelection(k);


        // Autofill is skipped only when the decrypted user name equals "default" and the login
        // flag is false. Either a stored user name or the flag set to true lets it run.
        try {

            if (emailid.equals("default") && !isloggedin) {

            } else {

                // Only row 0 can receive the saved profile, and only while the activity's autofill
                // checkbox is ticked.
                if (position == 0) {

                    if (context.autofilldetails.isChecked()) {

                        // Reads the saved user's title, names, nationality code and date of birth
                        // from the profile table.
                        Cursor cu = mydb.getUserdetails();

                        if (cu.getCount() > 0) {
                            holder.fname.setEnabled(true);
                            holder.lname.setEnabled(true);
                            holder.edit_dob.setEnabled(true);
                            holder.titlespinner.setEnabled(true);
                            holder.spinnerarrow.setEnabled(true);
                            holder.spinnernationality.setEnabled(true);
                            String title, nationality;
                            title = cu.getString(cu.getColumnIndex("usertitle"));
                            String fname = cu.getString(cu.getColumnIndex("userfname"));
                            String lname = cu.getString(cu.getColumnIndex("userlname"));
                            nationality = cu.getString(cu.getColumnIndex("usernation"));
                            String dob = cu.getString(cu.getColumnIndex("userdob"));
                            if (fname == null) {
                                holder.fname.setFilters(new InputFilter[]{ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
                                holder.lname.setFilters(new InputFilter[]{ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
                            }
                            // The profile is copied only into a model whose five fields are all
                            // null, so later binds never overwrite what the user or an earlier
                            // autofill filled in.
                            if (myListData.getFname() == null && myListData.getLname() == null && myListData.getTitle() == null && myListData.getNationality() == null && myListData.getDateofbirth() == null) {
                                String result = dob;
                                // The stored date of birth is read with the "yyyy-MM-dd" pattern
                                // to get the age.
                                Date date = parseToGetDate(result, "yyyy-MM-dd");
                                int age = calculateAge(date);

                                // For unaccompanied minor bookings, the profile fills the row only
                                // when its owner is aged 5 to 12 inclusive. For example, age 12
                                // fills and age 13 doesn't.
                                if (unaccompaniedminor > 0){

                                    if (age >= 5 && age <= 12) {
                                        holder.fname.setText(fname);
                                        myListData.setFname(fname);
                                        holder.lname.setText(lname);
                                        myListData.setLname(lname);
                                        // The text before "T" is converted by setdate. The same
                                        // string goes to the field and to the model, so both
                                        // match.
                                        String[] temp = dob.split("T");
                                        String setDob = setdate(temp[0]);
                                        holder.edit_dob.setText(setDob);
                                        myListData.setDateofbirth(setDob);
                                        if (title != null) {
                                            // Stored title codes MR, MRS and MS map to the first
                                            // three non-prompt title strings. The spinner is then
                                            // set to the matching entry.
                                            switch (title) {
                                                case "MR":
                                                    titleval = context.getString(R.string.title1);
                                                    break;
                                                case "MRS":
                                                    titleval = context.getString(R.string.title2);
                                                    break;
                                                case "MS":
                                                    titleval = context.getString(R.string.title3);
                                                    break;
                                            }

                                            for (int j = 0; j < titles.size(); j++) {
                                                if (titleval.equals(titles.get(j))) {
                                                    holder.titlespinner.setSelection(j);
                                                    myListData.setTitle(titles.get(j));
                                                }
                                            }
                                        }
                                        if (nationality != null) {
                                            // getSpinnerCountryName turns the stored nationality
                                            // code into a spinner name. If it finds none, the
                                            // spinner is hidden and the name from
                                            // resourceCountriesValue for that code is shown as
                                            // text instead.
                                            String value = mydb.getSpinnerCountryName(nationality);
                                            if (value != null && !value.isEmpty()) {
                                                myListData.setNationality(value);
                                                holder.natinality_text.setVisibility(View.GONE);
                                                holder.pass_nationality_drop_iv1.setVisibility(View.GONE);
                                                holder.pass_nationality_drop_iv.setVisibility(View.VISIBLE);
                                                holder.spinnernationality.setVisibility(View.VISIBLE);
                                                for (int j = 0; j < country.size(); j++) {
                                                    if (value.equals(country.get(j))) {
                                                        holder.spinnernationality.setSelection(j);
                                                    }
                                                }
                                            } else {
                                                holder.natinality_text.setVisibility(View.VISIBLE);
                                                holder.pass_nationality_drop_iv1.setVisibility(View.VISIBLE);
                                                holder.pass_nationality_drop_iv.setVisibility(View.GONE);
                                                holder.spinnernationality.setVisibility(View.GONE);
                                                for (int l = 0; l < resourceCountriesValue.size(); l++) {
                                                    if (nationality.equalsIgnoreCase(resourceCountriesValue.get(l).countryCode)) {
                                                        String value1 = resourceCountriesValue.get(l).name;
                                                        holder.natinality_text.setText(value1);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }else {
                                    // Other bookings take the profile without any age check, by
                                    // the same steps as the branch above.
                                    holder.fname.setText(fname);
                                    myListData.setFname(fname);
                                    holder.lname.setText(lname);
                                    myListData.setLname(lname);
                                    String[] temp = dob.split("T");
                                    String setDob = setdate(temp[0]);
                                    holder.edit_dob.setText(setDob);
                                    myListData.setDateofbirth(setDob);
                                    if (title != null) {
                                        switch (title) {
                                            case "MR":
                                                titleval = context.getString(R.string.title1);
                                                break;
                                            case "MRS":
                                                titleval = context.getString(R.string.title2);
                                                break;
                                            case "MS":
                                                titleval = context.getString(R.string.title3);
                                                break;
                                        }

                                        for (int j = 0; j < titles.size(); j++) {
                                            if (titleval.equals(titles.get(j))) {
                                                holder.titlespinner.setSelection(j);
                                                myListData.setTitle(titles.get(j));
                                            }
                                        }
                                    }
                                    if (nationality != null) {
                                        String value = mydb.getSpinnerCountryName(nationality);
                                        if (value != null && !value.isEmpty()) {
                                            myListData.setNationality(value);
                                            holder.natinality_text.setVisibility(View.GONE);
                                            holder.pass_nationality_drop_iv1.setVisibility(View.GONE);
                                            holder.pass_nationality_drop_iv.setVisibility(View.VISIBLE);
                                            holder.spinnernationality.setVisibility(View.VISIBLE);
                                            for (int j = 0; j < country.size(); j++) {
                                                if (value.equals(country.get(j))) {
                                                    holder.spinnernationality.setSelection(j);
                                                }
                                            }
                                        } else {
                                            holder.natinality_text.setVisibility(View.VISIBLE);
                                            holder.pass_nationality_drop_iv1.setVisibility(View.VISIBLE);
                                            holder.pass_nationality_drop_iv.setVisibility(View.GONE);
                                            holder.spinnernationality.setVisibility(View.GONE);
                                            for (int l = 0; l < resourceCountriesValue.size(); l++) {
                                                if (nationality.equalsIgnoreCase(resourceCountriesValue.get(l).countryCode)) {
                                                    String value1 = resourceCountriesValue.get(l).name;
                                                    holder.natinality_text.setText(value1);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The profile cursor is closed only on the branch that opened it.
                        cu.close();
                    } else {

                        // Unticking autofill clears row 0's views and resets both spinners to the
                        // prompt. The model keeps its values until the row is next collapsed or
                        // saved.
                        holder.fname.setText("");
                        holder.lname.setText("");
                        holder.edit_dob.setText("");
                        holder.spinnernationality.setSelection(0);
                        holder.titlespinner.setSelection(0);
                    }
                } else {
                    // Rows after the first only have their name filters set again.
                    holder.fname.setFilters(new InputFilter[]{ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
                    holder.lname.setFilters(new InputFilter[]{ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes the database once all lookups for this bind are done. Listeners attached below
        // don't use it.
        mydb.close();

        // A header tap opens or closes the row's form. A tap also changes the colours, saves or
        // restores the field values, and reports an analytics event through ctaClick.
        holder.passparent.setOnClickListener(v -> {
            if (!myListData.getPasstype().contains(context.getString(R.string.infant))) {
                // On Savers Club bookings, a non-infant row without a first name never opens its
                // form. The tap only flips the arrow and keeps the choose-passenger panel shown,
                // since isSaversClub is already true on this path, then returns.
                if (isSaversClub) {
                    if (myListData.getFname() == null || TextUtils.isEmpty(myListData.getFname())) {
                        if (holder.drpdownimg.getRotation() == 180) {
                            holder.drpdownimg.animate().rotation(360).start();
                            holder.dropdown.setVisibility(View.GONE);
                            holder.pass_child_select_pass_rl.setVisibility(View.VISIBLE);
                        } else {
                            holder.drpdownimg.animate().rotation(180).start();
                            holder.dropdown.setVisibility(View.GONE);
                            if(!isSaversClub){
                                holder.pass_child_select_pass_rl.setVisibility(View.GONE);
                            }else {
                                holder.pass_child_select_pass_rl.setVisibility(View.VISIBLE);
                            }

                        }
                        return;
                    }
                }
            }

            // Collapsing branch. It brings back the choose-passenger panel for Savers Club
            // non-infant rows other than row 0, or for any row when the user is logged in outside
            // Savers Club.
            if (holder.dropdown.getVisibility() == View.VISIBLE) {
                if (isSaversClub) {
                    if (!myListData.getPasstype().contains(context.getString(R.string.infant))) {
                        if (position != 0) {
                            holder.pass_child_select_pass_rl.setVisibility(View.VISIBLE);
                        }

                    }
                } else if (isloggedin) {
                    holder.pass_child_select_pass_rl.setVisibility(View.VISIBLE);
                }
                holder.dropdown.setVisibility(View.GONE);
                holder.passparent.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.rectangular_panel_light));
                holder.passtype.setTextColor(ContextCompat.getColor(context, R.color.colorDarkBlue));
                holder.pasimg.setColorFilter(ContextCompat.getColor(context, R.color.colorDarkBlue));
                holder.prmtxt.setTextColor(ContextCompat.getColor(context, R.color.colorDarkBlue));
                holder.drpdownimg.setColorFilter(ContextCompat.getColor(context, R.color.colorDarkBlue));
                // Collapsing saves the typed values into the model. Nationality and title come
                // from this row's spinners, and a row left on a prompt keeps its stored value.
                firstname = holder.fname.getText().toString();
                lastname = holder.lname.getText().toString();
                dob = holder.edit_dob.getText().toString();
                // A spinner left on the prompt, index 0, keeps the model's earlier value instead
                // of writing the prompt text into it.
                myListData.setNationality(holder.spinnernationality.getSelectedItemPosition() > 0 ? holder.spinnernationality.getSelectedItem().toString() : myListData.getNationality());
                myListData.setTitle(holder.titlespinner.getSelectedItemPosition() > 0 ? holder.titlespinner.getSelectedItem().toString() : myListData.getTitle());
                myListData.setFname(firstname);
                myListData.setLname(lastname);
                myListData.setDateofbirth(dob);

                // The adult list is rebuilt because the date of birth just saved may have moved an
                // adult across the age-16 line.
                if (travelWithPassengers != null) {
                    travelWithPassengers.clear();
                }
                travelWithPassengers.add(context.getString(R.string.chooseAdultText));
                for (int i = 0; i < listdata.size(); i++) {
                    if (listdata.get(i).getPasstype() != null && listdata.get(i).getPasstype().contains(context.getString(R.string.adult))) {
                        if (listdata.get(i).getDateofbirth() != null) {
                            if (printDateDifferencesYears(listdata.get(i).getDateofbirth()) >= 16) {
                                travelWithPassengers.add(listdata.get(i).getPasstype());
                            }
                        }
                    }
                }
                holder.drpdownimg.animate().rotation(360).start();
                context.ctaClick("Close Passenger Details", "Passenger Details", "Flight Summary");
            } else if (holder.dropdown.getVisibility() == View.GONE) {
                if (isSaversClub) {
                    holder.pass_child_select_pass_rl.setVisibility(View.GONE);
                } else {
                    holder.pass_child_select_pass_rl.setVisibility(View.GONE);
                }
                holder.fname.setText(myListData.getFname());
                holder.lname.setText(myListData.getLname());
                holder.edit_dob.setText(myListData.getDateofbirth());

                holder.dropdown.setVisibility(View.VISIBLE);
                holder.passparent.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.rectangular_blue));
                holder.passtype.setTextColor(ContextCompat.getColor(context, R.color.colorwhite));
                holder.prmtxt.setTextColor(ContextCompat.getColor(context, R.color.colorwhite));
                holder.pasimg.setColorFilter(ContextCompat.getColor(context, R.color.colorwhite));
                holder.drpdownimg.setColorFilter(ContextCompat.getColor(context, R.color.colorwhite));
                holder.drpdownimg.animate().rotation(180).start();
                context.ctaClick("Expand Passenger Details", "Passenger Details", "Flight Summary");
            }

            // Infant rows keep their open state in the model, because the end of each bind opens
            // or closes them from that flag. A rebind therefore keeps an infant row as the user
            // left it.
            if (myListData.getPasstype().contains(context.getString(R.string.infant))) {
                if (myListData.getIsInfantDropdownOpened()) {
                    myListData.setIsInfantDropdownOpened(false);
                } else {
                    myListData.setIsInfantDropdownOpened(true);
                }
            }
        });

        // Runs for user picks and also for setSelection calls during bind. A selection that
        // differs from the last recorded title clears isCreateBundleOffersApiCalled. Only picks
        // past the prompt report an analytics event or update titlevalue.
        holder.titlespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (titlevalue != null && !titlevalue.isEmpty()) {
                    if (!titlevalue.equalsIgnoreCase(holder.titlespinner.getSelectedItem().toString())) {
                        isCreateBundleOffersApiCalled = false;
                    }
                }

                if (pos > 0) {
                    context.customDropDown("Passenger Details", "Flight Summary", "Title");


                }
                // Restyles the closed spinner's own text view and refills it from the list that
                // matches the row kind.
                TextView tv = view.findViewById(R.id.spinnertext);
                if (myListData.getPasstype().contains(context.getString(R.string.adult))) {
                    tv.setText(titles.get(pos));
                } else {
                    tv.setText(childlist.get(pos));
                }
                tv.setTypeface(AppController.regularFont);
                if (pos == 0) {
                    tv.setTextColor(context.getResources().getColor(R.color.light_black));

                } else {
                    tv.setTextColor(context.getResources().getColor(R.color.colorDarkBlue));
                    titlevalue = holder.titlespinner.getSelectedItem().toString();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Returning false lets the spinner still open its dropdown after the flag is set.
        holder.travelwithspinner.setOnTouchListener((v, event) -> {
            userInteraction = true;
            return false;
        });

        // An analytics event is sent for every selection. The validation block runs only for a
        // selection that follows a touch, and it clears the flag first so the rebinds it triggers
        // are not treated as user picks.
        holder.travelwithspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                context.customDropDown("Passenger Details", "Flight Summary", "Choose Adult");
                TextView textView = view.findViewById(R.id.spinnertext);
                if (userInteraction) {
                    userInteraction = false;
                    boolean value = false;

                    // value becomes true when any other row already holds the same travel-with
                    // label, compared case-insensitively. For example, if Infant 1 has the label
                    // of Adult 1 and Infant 2 now picks that label, Infant 2 is marked red with
                    // travellingwitherrortext1.
                    if (myListData.getPasstype().contains(context.getString(R.string.infant))) {
                        for (int i = 0; i < listdata.size(); i++) {
                            if (listdata.get(i).getTravelingWith() != null && listdata.get(i).getTravelingWith().equalsIgnoreCase(travelWithPassengers.get(pos))) {
                                if (holder.getLayoutPosition() != i) {
                                    value = true;
                                    break;
                                }
                            }
                        }

                        // 15dp converted to pixels. Padding is set again after each
                        // setBackgroundResource call, because a new background can replace the
                        // view's padding.
                        int dpToPx = dpToPx(15);

                        if (!value) {
                            if (pos != 0) {
                                String dobOfAdult = "";
                                int ageOfAdult = 0;

                                // The chosen adult's date of birth is found by an exact
                                // case-insensitive passtype match, skipping this row. The list
                                // only held adults aged 16 or more when it was built, but the date
                                // may have changed since.
                                for (int i = 0; i < listdata.size(); i++) {
                                    if (listdata.get(i).getPasstype() != null && listdata.get(i).getPasstype().equalsIgnoreCase(travelWithPassengers.get(pos))) {
                                        if (holder.getLayoutPosition() != i) {
                                            dobOfAdult = listdata.get(i).getDateofbirth();
                                            break;
                                        }
                                    }
                                }

                                if (dobOfAdult != null && !dobOfAdult.isEmpty()) {
                                    ageOfAdult = printDateDifferencesYears(dobOfAdult);
                                }

                                // An adult aged 16 or more is accepted with the normal background.
                                // A younger adult, or one with a blank date giving age 0, is still
                                // stored as the choice but flagged with the red background.
                                if (ageOfAdult >= 16) {
                                    textView.setText(travelWithPassengers.get(pos));
                                    myListData.setIsTravelingWithSelected(true);
                                    myListData.setIsInfantsSelectedTravelWithSameTraveller(false);
                                    myListData.setTravelingWith(travelWithPassengers.get(pos));
                                    holder.travelwith_fieldRequired.setVisibility(View.GONE);
                                    holder.travelwithfielderrorTextView.setVisibility(View.VISIBLE);
                                    holder.travelwithdropdown.setBackgroundResource(R.drawable.travelwith_background);
                                    holder.travelwithfielderrorText.setText(context.getResources().getString(R.string.travellingwitherrortext));
                                    holder.travelwithdropdown.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
                                } else {
                                    myListData.setIsTravelingWithSelected(false);
                                    myListData.setIsInfantsSelectedTravelWithSameTraveller(true);
                                    myListData.setTravelingWith(travelWithPassengers.get(pos));
                                    holder.travelwithfielderrorTextView.setVisibility(View.VISIBLE);
                                    holder.travelwithdropdown.setBackgroundResource(R.drawable.travelwith_redbackground);
                                    holder.travelwithdropdown.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
                                }
                            } else {
                                // Picking the prompt shows the field-required message and leaves
                                // the model unchanged.
                                holder.travelwith_fieldRequired.setVisibility(View.VISIBLE);
                            }
                            holder.travelwithfielderrorTextView1.setVisibility(View.GONE);
                        } else {
                            // A duplicate pick is stored but flagged, and the second error line is
                            // shown.
                            myListData.setIsTravelingWithSelected(false);
                            myListData.setTravelingWith(travelWithPassengers.get(pos));
                            myListData.setIsInfantsSelectedTravelWithSameTraveller(true);
                            holder.travelwith_fieldRequired.setVisibility(View.GONE);
                            holder.travelwithdropdown.setBackgroundResource(R.drawable.travelwith_redbackground);
                            holder.travelwithdropdown.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
                            holder.travelwithfielderrorTextView.setVisibility(View.VISIBLE);
                            holder.travelwithfielderrorTextView1.setVisibility(View.VISIBLE);
                            holder.travelwithfielderrorText1.setText(context.getResources().getString(R.string.travellingwitherrortext1));
                        }
                    }

                    textView.setTypeface(AppController.regularFont);
                    if (pos == 0) {
                        textView.setTextColor(context.getResources().getColor(R.color.chooseAdultGrayColor));
                    } else {
                        textView.setTextColor(context.getResources().getColor(R.color.colorDarkBlue));

                        travelWithValue = holder.travelwithspinner.getSelectedItem().toString();
                    }

                    // After a user pick, every infant row is rebound so each reruns the duplicate
                    // check further down. For example, with infants at positions 2 and 3, both are
                    // refreshed, including the one just changed.
                    boolean isInfantPresent = false;
                    for (int i = 0; i < listdata.size(); i++) {
                        if (listdata.get(i).getPasstype().contains(context.getString(R.string.infant))) {
                            isInfantPresent = true;
                        }
                    }

                    if (isInfantPresent) {
                        for (int i = 0; i < listdata.size(); i++) {
                            if (listdata.get(i).getPasstype().contains(context.getString(R.string.infant))) {
                                notifyItemChanged(i);
                            }
                        }
                    }
                }

                // Colour and travelWithValue are updated on every selection, including
                // programmatic ones.
                if (pos == 0) {
                    textView.setTextColor(context.getResources().getColor(R.color.chooseAdultGrayColor));
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.colorDarkBlue));
                    travelWithValue = holder.travelwithspinner.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });


        // Bind-time duplicate check. It collects the non-empty travel-with labels of every other
        // row and flags this row when its own label is among them. A null or empty own label never
        // matches, because empty labels are never collected.
        if (myListData.getPasstype().contains(context.getString(R.string.infant))) {
            String selectedApassenger = myListData.getTravelingWith();

            infantWithSelectedAdultsList = new ArrayList<>();
            for (int i = 0; i < listdata.size(); i++) {
                if (listdata.get(i).getTravelingWith() != null && !listdata.get(i).getTravelingWith().isEmpty()) {
                    if (position != i) {
                        infantWithSelectedAdultsList.add(listdata.get(i).getTravelingWith());
                    }
                }
            }


            boolean present = false;
            if (infantWithSelectedAdultsList != null && infantWithSelectedAdultsList.size() > 0) {
                if (infantWithSelectedAdultsList.contains(selectedApassenger)) {
                    present = true;
                }
            }

            int dpToPx = dpToPx(15);

            // Flagged rows get the red background and the second error line, and are marked as not
            // validly selected in the model.
            if (present) {
                holder.travelwithdropdown.setBackgroundResource(R.drawable.travelwith_redbackground);
                holder.travelwithdropdown.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
                holder.travelwithfielderrorTextView.setVisibility(View.VISIBLE);
                holder.travelwithfielderrorTextView1.setVisibility(View.VISIBLE);
                holder.travelwithfielderrorText1.setText(context.getResources().getString(R.string.travellingwitherrortext1));
                if(myListData.getTravelingWith() == null || myListData.getTravelingWith().isEmpty()){
                    holder.travelwith_fieldRequired.setVisibility(View.VISIBLE);
                }else {
                    holder.travelwith_fieldRequired.setVisibility(View.GONE);
                }
                myListData.setIsInfantsSelectedTravelWithSameTraveller(true);
                myListData.setIsTravelingWithSelected(false);
            } else {
                // Unflagged rows count as selected only when they hold a non-empty label.
                myListData.setIsTravelingWithSelected(true);
                if(myListData.getTravelingWith() == null || myListData.getTravelingWith().isEmpty()){
                    myListData.setIsTravelingWithSelected(false);
                }
                myListData.setIsInfantsSelectedTravelWithSameTraveller(false);
                holder.travelwithdropdown.setBackgroundResource(R.drawable.travelwith_background);
                holder.travelwithdropdown.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
                holder.travelwithfielderrorTextView1.setVisibility(View.GONE);

                if(myListData.getTravelingWith() != null && !myListData.getTravelingWith().isEmpty()){
                    holder.travelwith_fieldRequired.setVisibility(View.GONE);
                }
            }


            // Applies the stored open state of the infant row. The end of the bind applies it
            // again along with the colours.
            if(myListData.getIsInfantDropdownOpened()){
                holder.dropdown.setVisibility(View.VISIBLE);
            }else {
                holder.dropdown.setVisibility(View.GONE);
            }
        }

        // Works like the title listener: a pick that differs from the last recorded nationality
        // clears isCreateBundleOffersApiCalled. It then restyles the shown text with a 20 pixel
        // left margin.
        holder.spinnernationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                try {
                    if (nationality != null && !nationality.isEmpty()) {
                        if (!nationality.equalsIgnoreCase(holder.spinnernationality.getSelectedItem().toString())) {
                            isCreateBundleOffersApiCalled = false;
                        }
                    }

                    TextView textView = view.findViewById(R.id.spinnertext);
                    textView.setText(country.get(pos));
                    textView.setTypeface(AppController.regularFont);
                    if (pos == 0) {
                        textView.setTextColor(context.getResources().getColor(R.color.light_black));
                    } else {
                        textView.setTextColor(context.getResources().getColor(R.color.colorDarkBlue));
                        nationality = holder.spinnernationality.getSelectedItem().toString();

                    }

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(20, 0, 0, 0);
                    textView.setLayoutParams(params);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each nationality selection sets the activity's locale and layout direction
                // again. It uses the saved "language" value from LanguagePref when present, or
                // else the device language, and "ar" selects right-to-left.
                try {
                    SharedPreferences userPref = context.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
                    String initilaize = userPref.getString("language", null);
                    String deviceLanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
                    if (initilaize != null) {
                        Utils.languagelocale = initilaize;
                        context.setLocale(initilaize);
                        if (initilaize.equals("ar")) {
                            context.forceRTLIfSupported();
                        } else {
                            context.forceLTRSupported();
                        }

                    } else if (deviceLanguage != null) {
                        Utils.devicelocale = deviceLanguage;
                        context.setLocale(deviceLanguage);
                        if (deviceLanguage.equals("ar")) {
                            context.forceRTLIfSupported();
                        } else {
                            context.forceLTRSupported();

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // On finger up, the row's current position, names, title and date text go to the
        // activity's selNational. The dropdown is then closed after 1000 ms through
        // hideSpinnerDropDown. Returning false lets the spinner handle the touch as usual.
        holder.spinnernationality.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    context.selNational(holder.getAdapterPosition(), holder.fname.getText().toString(), holder.lname.getText().toString(), holder.titlespinner.getSelectedItem().toString(), holder.edit_dob.getText().toString());
                    // A Handler built without arguments uses the current thread's looper, here the
                    // main thread that delivers touch events.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        hideSpinnerDropDown(holder.spinnernationality);
                    }, 1000);
                }
                return false;
            }
        });

        // The D-pad centre key gets the same handling as a touch and is consumed. Other keys pass
        // through.
        holder.spinnernationality.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    context.selNational(holder.getAdapterPosition(), holder.fname.getText().toString(), holder.lname.getText().toString(), holder.titlespinner.getSelectedItem().toString(), holder.edit_dob.getText().toString());

                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        hideSpinnerDropDown(holder.spinnernationality);
                    }, 1000);
                    return true;
                }
                return false;
            }
        });


        // Tapping the date field refreshes the base date parts and opens a picker whose range
        // depends on passenger type. yearAdd is the oldest allowed age, which sets the earliest
        // date, and yearsub is the youngest, which sets the latest.
        holder.edit_dob.setOnClickListener(v -> {
            if (SingeltonClass.Instance().getPassdate() != null) {
                splitdate = SingeltonClass.Instance().getPassdate().split("T")[0].split("-");
                year = Integer.parseInt(splitdate[0]);
                day = Integer.parseInt(splitdate[2]);
                month = Integer.parseInt(splitdate[1]);
            }

            // Adults under a non-WWWC role with a student promo use the promo range. Unaccompanied
            // minor bookings use ages 5 to 12. Other adults must be at least 12, with no oldest
            // limit because yearAdd is 0.
            if (listdata.get(position).getPasstype().contains(context.getResources().getString(R.string.adult))) {

                if(!tokenRoleCode.equalsIgnoreCase("WWWC")){
                    if(context.isStudentPromoCode){
                        onpenCalender(context.promoCodeMaximumAgeLimit, context.promoCodeMinimumAgeLimit,holder.edit_dob, context.getResources().getString(R.string.adult), position, holder,false);
                    }else {
                        if (unaccompaniedminor > 0){
                            onpenCalender(12, 5,holder.edit_dob, context.getResources().getString(R.string.adult), position, holder,false);
                        }else {
                            onpenCalender(0, 12,holder.edit_dob, context.getResources().getString(R.string.adult), position, holder,false);
                        }

                    }
                }
                else {
                    if (unaccompaniedminor > 0){
                        onpenCalender(12, 5,holder.edit_dob, context.getResources().getString(R.string.adult), position, holder,false);
                    }else {
                        onpenCalender(0, 12,holder.edit_dob, context.getResources().getString(R.string.adult), position, holder,false);
                    }
                }
            } else if (listdata.get(position).getPasstype().contains(context.getResources().getString(R.string.child))) {
                // Children are limited to ages 2 to 12. Infants are limited to at most 2 years
                // old, and their latest date comes from the infant rules in onpenCalender.
                onpenCalender(12, 2, holder.edit_dob, context.getResources().getString(R.string.child), position, holder,false);
            } else if (listdata.get(position).getPasstype().contains(context.getResources().getString(R.string.infant))) {
                onpenCalender(2, 0, holder.edit_dob, context.getResources().getString(R.string.infant), position, holder,false);
            }
            // show returns at once, so dob here still holds the field's earlier text. The picker
            // callback stores the new date when the user confirms.
            dob = holder.edit_dob.getText().toString();
            context.ctaClick("Date of Birth", "Passenger Details", "Flight Summary");
        });
        // The arrow image only forwards its click to open the title spinner.
        holder.spinnerarrow.setOnClickListener(view -> holder.titlespinner.performClick());
        // Makes this row the primary contact. If its form is open, it is first collapsed and saved
        // the same way as a header tap.
        holder.prmcont.setOnClickListener(v -> {
            mSelectedItem = position;

            if (holder.dropdown.getVisibility() == View.VISIBLE) {
                holder.dropdown.setVisibility(View.GONE);
                holder.passparent.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.rectangular_panel_light));
                holder.passtype.setTextColor(ContextCompat.getColor(context, R.color.colorDarkBlue));
                holder.pasimg.setColorFilter(ContextCompat.getColor(context, R.color.colorDarkBlue));
                holder.prmtxt.setTextColor(ContextCompat.getColor(context, R.color.colorDarkBlue));
                holder.drpdownimg.setColorFilter(ContextCompat.getColor(context, R.color.colorDarkBlue));
                firstname = holder.fname.getText().toString();
                lastname = holder.lname.getText().toString();
                dob = holder.edit_dob.getText().toString();
                listdata.get(mSelectedItem).setNationality(holder.spinnernationality.getSelectedItemPosition() > 0 ? holder.spinnernationality.getSelectedItem().toString() : listdata.get(mSelectedItem).getNationality());
                listdata.get(mSelectedItem).setTitle(holder.titlespinner.getSelectedItemPosition() > 0 ? holder.titlespinner.getSelectedItem().toString() : listdata.get(mSelectedItem).getTitle());
                listdata.get(mSelectedItem).setFname(firstname);
                listdata.get(mSelectedItem).setLname(lastname);
                listdata.get(mSelectedItem).setDateofbirth(dob);

                if (travelWithPassengers != null) {
                    travelWithPassengers.clear();
                }
                travelWithPassengers.add(context.getString(R.string.chooseAdultText));
                for (int i = 0; i < listdata.size(); i++) {
                    if (listdata.get(i).getPasstype() != null && listdata.get(i).getPasstype().contains(context.getString(R.string.adult))) {
                        if (listdata.get(i).getDateofbirth() != null) {
                            if (printDateDifferencesYears(listdata.get(i).getDateofbirth()) >= 16) {
                                travelWithPassengers.add(listdata.get(i).getPasstype());
                            }
                        }
                    }
                }
                holder.drpdownimg.animate().rotation(360).start();

            }

            // The primary passenger's stored values go into the shared fields for the broadcast
            // below.
            firstname = listdata.get(mSelectedItem).getFname();
            lastname = listdata.get(mSelectedItem).getLname();
            titlevalue = listdata.get(mSelectedItem).getTitle();
            nationality = listdata.get(mSelectedItem).getNationality();
            dob = listdata.get(mSelectedItem).getDateofbirth();
            // Only this row is flagged here. Other rows lose the primary flag when they next bind,
            // through the setPrimary call after this listener.
            listdata.get(mSelectedItem).setPrimary(true);

            // This walks the rows by adapter position. A row that is off-screen has no bound
            // view, so it is skipped and keeps its stored values.
            for (int j = 0; j < context.passangerAdapter.getItemCount(); j++) {
                RecyclerView.ViewHolder rowHolder = context.pass_recycler.findViewHolderForAdapterPosition(j);
                if (rowHolder == null) {
                    continue;
                }
                View view = rowHolder.itemView;
                EditText tempfname = view.findViewById(R.id.fname);
                EditText templname = view.findViewById(R.id.lname);
                EditText tempdob = view.findViewById(R.id.edit_dob);
                Spinner temptitle = view.findViewById(R.id.titlespinner);
                Spinner tempnation = view.findViewById(R.id.spinnernationality);
                // Unlike the collapse path, this copies the spinners' selected text even when it
                // is the prompt at index 0.
                listdata.get(j).setNationality(tempnation.getSelectedItem().toString());
                listdata.get(j).setTitle(temptitle.getSelectedItem().toString());
                listdata.get(j).setFname(tempfname.getText().toString());
                listdata.get(j).setLname(templname.getText().toString());
                listdata.get(j).setDateofbirth(tempdob.getText().toString());
            }

            // Sends the primary passenger's details to receivers registered for "custom-message"
            // through LocalBroadcastManager, which stays inside the app's process.
            Intent intent = new Intent("custom-message");
            intent.putExtra("fstname", firstname);
            intent.putExtra("lstname", lastname);
            intent.putExtra("titleadult", titlevalue);
            intent.putExtra("adultnationality", nationality);
            intent.putExtra("dateofbirth", dob);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            context.prmyCnctPassngType.setText(context.getString(R.string.dialog_adult) + " " + (position + 1));
            context.flname.setText(holder.fname.getText().toString() + " " + holder.lname.getText().toString());

            // The first click adopts this button. A click on the button already checked returns
            // before the analytics call. Otherwise the old button is unchecked and this one
            // becomes the tracked one.
            if (mCurrentlyCheckedRB == null) {
                mCurrentlyCheckedRB = (RadioButton) v;
            }
            mCurrentlyCheckedRB.setChecked(true);
            if (mCurrentlyCheckedRB == v) {
                return;
            }
            mCurrentlyCheckedRB.setChecked(false);
            RadioButton rb = (RadioButton) v;
            rb.setChecked(true);
            mCurrentlyCheckedRB = rb;
            context.ctaClick("Primary Contact Clicked", "Passenger Details", "Flight Summary");

        });
        // Keeps each model's primary flag in step with mSelectedItem whenever its row binds.
        listdata.get(position).setPrimary(position == mSelectedItem);
        // The image set here is replaced further down by the model's own extra seat state.
        if (all_duo_seat_status) {
            holder.extra_seat_switch.setImageResource(R.drawable.blue_toggle);
        }


        // Turning a seat off always succeeds and lowers the count. Turning one on succeeds only
        // while the count is below the limit. For example, with a limit of 2 and a count of 2, the
        // toggle stays white and the error_seat toast appears.
        holder.extra_seat_switch.setOnClickListener(v -> {

            // countSelected counts the rows marked with extra seats, including those already
            // marked when the adapter was created, and is capped at the "duoseatcount" preference.
            if (listdata.get(position).isExtraSeat()) {
                countSelected--;
                Utils.e("extra_seat", countSelected + "");
                listdata.get(position).setExtraSeat(false);
                holder.extra_seat_switch.setImageResource(R.drawable.white_toggle);
            } else {
                // A count equal to the limit and a count above it, which the constructor's tally
                // allows, both reach the toast branch.
                if (countSelected != extraSeats) {
                    if (countSelected < extraSeats) {
                        countSelected++;
                        Utils.e("extra_seat", countSelected + "");
                        listdata.get(position).setExtraSeat(true);
                        holder.extra_seat_switch.setImageResource(R.drawable.blue_toggle);
                    } else {
                        listdata.get(position).setExtraSeat(false);
                        holder.extra_seat_switch.setImageResource(R.drawable.white_toggle);
                        Toast.makeText(context, context.getString(R.string.error_seat), Toast.LENGTH_SHORT).show();
                        Utils.e("extra_seat", "Limit reached!!!");
                    }
                } else {
                    listdata.get(position).setExtraSeat(false);
                    holder.extra_seat_switch.setImageResource(R.drawable.white_toggle);
                    Toast.makeText(context, context.getString(R.string.error_seat), Toast.LENGTH_SHORT).show();
                    Utils.e("extra_seat", "Limit reached!!!");
                }
            }
        });

        // The final toggle image always follows the model's flag, whatever was set above.
        if (listdata.get(position).isExtraSeat()) {
            holder.extra_seat_switch.setImageResource(R.drawable.blue_toggle);
        } else {
            holder.extra_seat_switch.setImageResource(R.drawable.white_toggle);
        }

        // The activity's showIdCard decides whether the ID number field and its message appear.
        // Infant rows hide both regardless.
        if (context.showIdCard()) {
            holder.passenger_id_card_et.setVisibility(View.VISIBLE);
            holder.passenger_id_msg_tv.setVisibility(View.VISIBLE);
        } else {
            holder.passenger_id_card_et.setVisibility(View.GONE);
            holder.passenger_id_msg_tv.setVisibility(View.GONE);
        }

        if (myListData.getPasstype().contains(context.getString(R.string.infant))) {
            holder.passenger_id_card_et.setVisibility(View.GONE);
            holder.passenger_id_msg_tv.setVisibility(View.GONE);
        }

        // UPDATING ID CARD MESSAGE

        SharedPreferences userPref = context.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String languageinitilaize = userPref.getString("language", null);
        String deviceLanguage = Resources.getSystem().getConfiguration().locale.getLanguage();

        // Starts from the default ID message. If a promo code is selected and an entry in
        // getidPromoCodeLinksResponse has the same code, ignoring case, that entry's idText
        // replaces it.
        String textMessage = context.getString(R.string.original_photo_id_msg);

        String promoCodeCopy;
        if (Utils.selectedPromoCode != null && !Utils.selectedPromoCode.isEmpty()) {
            promoCodeCopy = Utils.selectedPromoCode.toUpperCase();

            if (Utils.getidPromoCodeLinksResponse != null && Utils.getidPromoCodeLinksResponse.size() > 0) {
                for (int i = 0; i < Utils.getidPromoCodeLinksResponse.size(); i++) {
                    // Language comes from the saved LanguagePref value, or else the device
                    // language. "ar" uses the Arabic text and falls back to English. Other
                    // languages use English. If neither text is present, the message becomes
                    // empty. Each match also calls the activity's setLocale.
                    if (Utils.getidPromoCodeLinksResponse.get(i).promoCode.toUpperCase().equalsIgnoreCase(promoCodeCopy)) {
                        if (Utils.getidPromoCodeLinksResponse.get(i).idText != null) {
                            if (languageinitilaize != null) {
                                Utils.languagelocale = languageinitilaize;
                                context.setLocale(languageinitilaize);
                                if (languageinitilaize.equals("ar")) {
                                    if (Utils.getidPromoCodeLinksResponse.get(i).idText.ar != null && !Utils.getidPromoCodeLinksResponse.get(i).idText.ar.isEmpty()) {
                                        textMessage = Utils.getidPromoCodeLinksResponse.get(i).idText.ar;
                                    } else {
                                        if (Utils.getidPromoCodeLinksResponse.get(i).idText.en != null && !Utils.getidPromoCodeLinksResponse.get(i).idText.en.isEmpty()) {
                                            textMessage = Utils.getidPromoCodeLinksResponse.get(i).idText.en;
                                        } else {
                                            textMessage = "";
                                        }
                                    }
                                } else {
                                    if (Utils.getidPromoCodeLinksResponse.get(i).idText.en != null && !Utils.getidPromoCodeLinksResponse.get(i).idText.en.isEmpty()) {
                                        textMessage = Utils.getidPromoCodeLinksResponse.get(i).idText.en;
                                    } else {
                                        textMessage = "";
                                    }
                                }
                            } else if (deviceLanguage != null) {
                                Utils.devicelocale = deviceLanguage;
                                context.setLocale(deviceLanguage);
                                if (deviceLanguage.equals("ar")) {
                                    if (Utils.getidPromoCodeLinksResponse.get(i).idText.ar != null && !Utils.getidPromoCodeLinksResponse.get(i).idText.ar.isEmpty()) {
                                        textMessage = Utils.getidPromoCodeLinksResponse.get(i).idText.ar;
                                    } else {
                                        if (Utils.getidPromoCodeLinksResponse.get(i).idText.en != null && !Utils.getidPromoCodeLinksResponse.get(i).idText.en.isEmpty()) {
                                            textMessage = Utils.getidPromoCodeLinksResponse.get(i).idText.en;
                                        } else {
                                            textMessage = "";
                                        }
                                    }
                                } else {
                                    if (Utils.getidPromoCodeLinksResponse.get(i).idText.en != null && !Utils.getidPromoCodeLinksResponse.get(i).idText.en.isEmpty()) {
                                        textMessage = Utils.getidPromoCodeLinksResponse.get(i).idText.en;
                                    } else {
                                        textMessage = "";
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
        // This first SpannableString is replaced below once the details text has been added.
        SpannableString ss = new SpannableString(textMessage);
        // On click, the link starts from a fixed base address and adds the matched entry's
        // localised link path, using the same language fallback as the message. If both paths are
        // missing, the link becomes empty.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                String promoCodeCopy;
                String link = "https://www.airline.example/";
                if (Utils.selectedPromoCode != null && !Utils.selectedPromoCode.isEmpty()) {
                    promoCodeCopy = Utils.selectedPromoCode;
                    if (Utils.getidPromoCodeLinksResponse != null && Utils.getidPromoCodeLinksResponse.size() > 0) {
                        for (int j = 0; j < Utils.getidPromoCodeLinksResponse.size(); j++) {
                            if (Utils.getidPromoCodeLinksResponse.get(j).promoCode.toUpperCase().equalsIgnoreCase(promoCodeCopy)) {
                                if (Utils.getidPromoCodeLinksResponse.get(j).link != null) {
                                    if (languageinitilaize != null) {
                                        Utils.languagelocale = languageinitilaize;
                                        context.setLocale(languageinitilaize);
                                        if (languageinitilaize.equals("ar")) {
                                            if (Utils.getidPromoCodeLinksResponse.get(j).link.ar != null && !Utils.getidPromoCodeLinksResponse.get(j).link.ar.isEmpty()) {
                                                link += Utils.getidPromoCodeLinksResponse.get(j).link.ar;
                                            } else {
                                                if (Utils.getidPromoCodeLinksResponse.get(j).link.en != null && !Utils.getidPromoCodeLinksResponse.get(j).link.en.isEmpty()) {
                                                    link += Utils.getidPromoCodeLinksResponse.get(j).link.en;
                                                } else {
                                                    link = "";
                                                }
                                            }
                                        } else {
                                            if (Utils.getidPromoCodeLinksResponse.get(j).link.en != null && !Utils.getidPromoCodeLinksResponse.get(j).link.en.isEmpty()) {
                                                link += Utils.getidPromoCodeLinksResponse.get(j).link.en;
                                            } else {
                                                link = "";
                                            }
                                        }
                                    } else if (deviceLanguage != null) {
                                        Utils.devicelocale = deviceLanguage;
                                        context.setLocale(deviceLanguage);
                                        if (deviceLanguage.equals("ar")) {
                                            if (Utils.getidPromoCodeLinksResponse.get(j).link.ar != null && !Utils.getidPromoCodeLinksResponse.get(j).link.ar.isEmpty()) {
                                                link += Utils.getidPromoCodeLinksResponse.get(j).link.ar;
                                            } else {
                                                if (Utils.getidPromoCodeLinksResponse.get(j).link.en != null && !Utils.getidPromoCodeLinksResponse.get(j).link.en.isEmpty()) {
                                                    link += Utils.getidPromoCodeLinksResponse.get(j).link.en;
                                                } else {
                                                    link = "";
                                                }
                                            }
                                        } else {
                                            if (Utils.getidPromoCodeLinksResponse.get(j).link.en != null && !Utils.getidPromoCodeLinksResponse.get(j).link.en.isEmpty()) {
                                                link += Utils.getidPromoCodeLinksResponse.get(j).link.en;
                                            } else {
                                                link = "";
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The intent first targets one named browser package. If starting it throws, for
                // example when that package is not installed, the package is cleared so any app
                // that handles the link can open it.
                Intent openUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                openUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                openUrl.setPackage("com.android.chrome");
                try {
                    context.startActivity(openUrl);
                } catch (Exception e) {
                    openUrl.setPackage(null);
                    context.startActivity(openUrl);
                }
            }
        };

        // startIndex and endIndex mark where the localised moreDetails text sits in the final
        // message. The clickable span covers exactly that stretch. With no matching entry, both
        // stay 0.
        int startIndex = 0, endIndex = 0;

        if (Utils.selectedPromoCode != null && !Utils.selectedPromoCode.isEmpty()) {

            promoCodeCopy = Utils.selectedPromoCode;

            if (Utils.getidPromoCodeLinksResponse != null && Utils.getidPromoCodeLinksResponse.size() > 0) {
                for (int i = 0; i < Utils.getidPromoCodeLinksResponse.size(); i++) {
                    if (Utils.getidPromoCodeLinksResponse.get(i).promoCode.toUpperCase().equalsIgnoreCase(promoCodeCopy)) {
                        if (Utils.getidPromoCodeLinksResponse.get(i).moreDetails != null) {
                            if (languageinitilaize != null) {
                                Utils.languagelocale = languageinitilaize;
                                context.setLocale(languageinitilaize);
                                if (languageinitilaize.equals("ar")) {
                                    if (Utils.getidPromoCodeLinksResponse.get(i).moreDetails.ar != null && !Utils.getidPromoCodeLinksResponse.get(i).moreDetails.ar.isEmpty()) {
                                        textMessage += Utils.getidPromoCodeLinksResponse.get(i).moreDetails.ar;
                                        // indexOf returns the first occurrence. For a 15 character
                                        // message followed by a 12 character details text, the
                                        // span covers 15 to 27, unless the same text already
                                        // appeared earlier in the message.
                                        startIndex = textMessage.indexOf(Utils.getidPromoCodeLinksResponse.get(i).moreDetails.ar);
                                        endIndex = startIndex + Utils.getidPromoCodeLinksResponse.get(i).moreDetails.ar.length();
                                    } else {
                                        if (Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en != null && !Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en.isEmpty()) {
                                            textMessage += Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en;
                                            startIndex = textMessage.indexOf(Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en);
                                            endIndex = startIndex + Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en.length();
                                        } else {
                                            textMessage += "";
                                            startIndex = 0;
                                            endIndex = 0;
                                        }

                                    }
                                } else {
                                    if (Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en != null && !Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en.isEmpty()) {
                                        textMessage += Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en;
                                        startIndex = textMessage.indexOf(Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en);
                                        endIndex = startIndex + Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en.length();
                                    } else {
                                        textMessage += "";
                                        startIndex = 0;
                                        endIndex = 0;
                                    }
                                }
                            } else if (deviceLanguage != null) {
                                Utils.devicelocale = deviceLanguage;
                                context.setLocale(deviceLanguage);
                                if (deviceLanguage.equals("ar")) {
                                    if (Utils.getidPromoCodeLinksResponse.get(i).moreDetails.ar != null && !Utils.getidPromoCodeLinksResponse.get(i).moreDetails.ar.isEmpty()) {
                                        textMessage += Utils.getidPromoCodeLinksResponse.get(i).moreDetails.ar;
                                        startIndex = textMessage.indexOf(Utils.getidPromoCodeLinksResponse.get(i).moreDetails.ar);
                                        endIndex = startIndex + Utils.getidPromoCodeLinksResponse.get(i).moreDetails.ar.length();
                                    } else {
                                        if (Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en != null && !Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en.isEmpty()) {
                                            textMessage += Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en;
                                            startIndex = textMessage.indexOf(Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en);
                                            endIndex = startIndex + Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en.length();
                                        } else {
                                            textMessage += "";
                                            startIndex = 0;
                                            endIndex = 0;
                                        }

                                    }
                                } else {
                                    if (Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en != null && !Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en.isEmpty()) {
                                        textMessage += Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en;
                                        startIndex = textMessage.indexOf(Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en);
                                        endIndex = startIndex + Utils.getidPromoCodeLinksResponse.get(i).moreDetails.en.length();
                                    } else {
                                        textMessage += "";
                                        startIndex = 0;
                                        endIndex = 0;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is final here, so the span indexes refer to this string.
        String finalTextMessage = textMessage;
        ss = new SpannableString(finalTextMessage);
        ss.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.passenger_id_msg_tv.setText(ss);
        // Without LinkMovementMethod the text view would not pass clicks to the ClickableSpan.
        holder.passenger_id_msg_tv.setMovementMethod(LinkMovementMethod.getInstance());

        // On Savers Club bookings, a row with a first name shows its form and hides the picker. A
        // row without one shows the picker, except infant rows, which start fully closed.
        if (isSaversClub) {
            if (myListData.getFname()!=null && !TextUtils.isEmpty(myListData.getFname())) {
                holder.pass_child_select_pass_rl.setVisibility(View.GONE);
                holder.dropdown.setVisibility(View.VISIBLE);
            }else {
                if(myListData.getPasstype().contains(context.getString(R.string.infant))){
                    holder.pass_child_select_pass_rl.setVisibility(View.GONE);
                    holder.dropdown.setVisibility(View.GONE);
                }else {
                    holder.pass_child_select_pass_rl.setVisibility(View.VISIBLE);
                }
            }

            // Infant details are typed in, so their fields stay enabled on white backgrounds.
            // Other Savers Club rows are locked with bottom-line backgrounds, since their details
            // come from the chosen saved passenger.
            if(myListData.getPasstype().contains(context.getString(R.string.infant))){
                holder.fname.setEnabled(true);
                holder.lname.setEnabled(true);
                holder.spinnernationality.setEnabled(true);
                holder.edit_dob.setEnabled(true);
                holder.lname.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.fname.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.spinnernationality.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.edit_dob.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.titlespinner.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.spinnerarrow.setVisibility(View.VISIBLE);
            }else {
                holder.fname.setEnabled(false);
                holder.lname.setEnabled(false);
                holder.spinnernationality.setEnabled(false);
                holder.edit_dob.setEnabled(false);
                holder.natinality_text.setEnabled(false);
                holder.natinality_text.setBackground(context.getResources().getDrawable(R.drawable.edit_bottom_line));
                holder.lname.setBackground(context.getResources().getDrawable(R.drawable.edit_bottom_line));
                holder.fname.setBackground(context.getResources().getDrawable(R.drawable.edit_bottom_line));
                holder.spinnernationality.setBackground(context.getResources().getDrawable(R.drawable.edit_bottom_line));
                holder.edit_dob.setBackground(context.getResources().getDrawable(R.drawable.edit_bottom_line));
                holder.titlespinner.setBackground(context.getResources().getDrawable(R.drawable.edit_bottom_line));
                holder.spinnerarrow.setVisibility(View.VISIBLE);
            }
            // The arrow ends up hidden on every Savers Club row, whatever either branch above set.
            holder.spinnerarrow.setVisibility(View.GONE);


        } else {
            // Outside Savers Club the nationality arrow is hidden.
            holder.pass_nationality_drop_iv.setVisibility(View.GONE);
        }
        // Both the picker panel and the change-passenger link call the activity's selectPassengers
        // with this row's position and passtype.
        holder.pass_child_select_pass_rl.setOnClickListener(view -> context.selectPassengers(position, myListData.getPasstype()));
        holder.passenger_change_pass_ll.setOnClickListener(view -> context.selectPassengers(position, myListData.getPasstype()));
        holder.pass_child_select_pass_tv.setText(String.format(context.getResources().getString(R.string.choose_adult_2_from_list), myListData.getPasstype()));


        // The change-passenger link shows only for logged-in users. On rows after the first it
        // shows unless the row is an infant while the activity reports no saved infants; such a
        // row still shows it outside Savers Club or on unaccompanied minor bookings.
        if (isloggedin) {
            if (position != 0) {
                if (!myListData.getPasstype().contains(context.getString(R.string.infant)) || context.saversClubUsersInfantCount() != 0) {
                    holder.passenger_change_pass_ll.setVisibility(View.VISIBLE);
                } else {
                    if (isSaversClub) {
                        if(unaccompaniedminor > 0){
                            holder.passenger_change_pass_ll.setVisibility(View.VISIBLE);
                        }else {
                            holder.passenger_change_pass_ll.setVisibility(View.GONE);
                        }
                    } else {
                        holder.passenger_change_pass_ll.setVisibility(View.VISIBLE);
                    }

                }
            } else {

                // On row 0, Savers Club bookings show the link only for unaccompanied minors, and
                // other bookings always show it.
                if (isSaversClub) {
                    if(unaccompaniedminor > 0){
                        holder.passenger_change_pass_ll.setVisibility(View.VISIBLE);
                    }else {
                        holder.passenger_change_pass_ll.setVisibility(View.GONE);
                    }
                } else {
                    holder.passenger_change_pass_ll.setVisibility(View.VISIBLE);
                }

            }
        } else {
            // Logged-out users get neither the link nor the picker panel.
            holder.passenger_change_pass_ll.setVisibility(View.GONE);
            holder.pass_child_select_pass_rl.setVisibility(View.GONE);
        }


        if (position == 0) {
            incrCount = 0;
        }
        // incrCount was reset just above, so this test holds on every bind of row 0, and row 0
        // always opens. Only the infant state applied later can close it.
        if (position == 0 && incrCount < 1) {
            holder.dropdown.setVisibility(View.VISIBLE);
            if (isloggedin) {
                holder.pass_child_select_pass_rl.setVisibility(View.GONE);
            }
            incrCount++;

        }
        // An open form always hides the picker. A closed one hides it for Savers Club infants when
        // there are no saved infants, and shows it for logged-in users outside Savers Club.
        if (holder.dropdown.getVisibility() == View.VISIBLE) {
            holder.pass_child_select_pass_rl.setVisibility(View.GONE);
        } else {
            if (isSaversClub && myListData.getPasstype().contains(context.getString(R.string.infant)) && context.saversClubUsersInfantCount() == 0) {
                holder.pass_child_select_pass_rl.setVisibility(View.GONE);
            } else if (isloggedin && !isSaversClub) {
                holder.pass_child_select_pass_rl.setVisibility(View.VISIBLE);
            }
        }

        // Counts bind calls, not distinct rows. With three passengers, the first three binds open
        // their rows, and a later rebind, for example after notifyItemChanged, no longer forces a
        // row open.
        if (!isloggedin && incrCount2 < listdata.size()) {
            holder.dropdown.setVisibility(View.VISIBLE);
            incrCount2++;
        }

        // One-shot request from setLastSelect. The marked row opens once, hides its picker, and
        // the mark is cleared.
        if (!isSaversClub) {
            if (position == lastSelPos && isloggedin) {
                holder.dropdown.setVisibility(View.VISIBLE);
                holder.pass_child_select_pass_rl.setVisibility(View.GONE);
                lastSelPos = -1;
            }
        }

        // For logged-in users, a named row or any infant row never shows the picker panel.
        if (isloggedin) {
            if (myListData.getFname()!=null && !TextUtils.isEmpty(myListData.getFname())) {
                holder.pass_child_select_pass_rl.setVisibility(View.GONE);
            }else {
                if(myListData.getPasstype().contains(context.getString(R.string.infant))){
                    holder.pass_child_select_pass_rl.setVisibility(View.GONE);
                }
            }
        }

        // The arrow points up (180) only when the form is open and all four key fields are
        // non-null. Otherwise it rotates to 360, which looks the same as its resting position.
        if(holder.dropdown.getVisibility() == View.VISIBLE && myListData.getFname() != null && myListData.getLname() != null && myListData.getNationality() != null && myListData.getDateofbirth() != null){
            holder.drpdownimg.animate().rotation(180).start();
        }else {
            holder.drpdownimg.animate().rotation(360).start();
        }

        // Infant rows take their open or closed look from the model flag last, so this overrides
        // every visibility rule above.
        if (myListData.getPasstype().contains(context.getString(R.string.infant))) {
            if (myListData.getIsInfantDropdownOpened()) {
                holder.dropdown.setVisibility(View.VISIBLE);
                holder.drpdownimg.animate().rotation(180).start();
                holder.passparent.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.rectangular_blue));
                holder.passtype.setTextColor(ContextCompat.getColor(context, R.color.colorwhite));
                holder.prmtxt.setTextColor(ContextCompat.getColor(context, R.color.colorwhite));
                holder.pasimg.setColorFilter(ContextCompat.getColor(context, R.color.colorwhite));
                holder.drpdownimg.setColorFilter(ContextCompat.getColor(context, R.color.colorwhite));
            } else {
                holder.dropdown.setVisibility(View.GONE);
                holder.drpdownimg.animate().rotation(360).start();
                holder.passparent.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.rectangular_panel_light));
                holder.passtype.setTextColor(ContextCompat.getColor(context, R.color.colorDarkBlue));
                holder.pasimg.setColorFilter(ContextCompat.getColor(context, R.color.colorDarkBlue));
                holder.prmtxt.setTextColor(ContextCompat.getColor(context, R.color.colorDarkBlue));
                holder.drpdownimg.setColorFilter(ContextCompat.getColor(context, R.color.colorDarkBlue));
            }
        }

        // Only infant rows show the travel-with section.
        if (myListData.getPasstype().contains(context.getString(R.string.infant))) {
            holder.travelWithLayout.setVisibility(View.VISIBLE);
            holder.travelWith_Text.setTypeface(AppController.mediumFont);
        } else {
            holder.travelWithLayout.setVisibility(View.GONE);
        }
        // Rebuilt once more so the shared list reflects any date of birth that autofill set during
        // this bind.
        if (travelWithPassengers != null) {
            travelWithPassengers.clear();
        }
        travelWithPassengers.add(context.getString(R.string.chooseAdultText));
        for (int i = 0; i < listdata.size(); i++) {
            if (listdata.get(i).getPasstype() != null && listdata.get(i).getPasstype().contains(context.getString(R.string.adult))) {
                if (listdata.get(i).getDateofbirth() != null) {
                    if (printDateDifferencesYears(listdata.get(i).getDateofbirth()) >= 16) {
                        travelWithPassengers.add(listdata.get(i).getPasstype());
                    }
                }
            }
        }
    }

    /**
     * Returns the shared list itself, not a copy.
     */
    public List<PassangerDetailModel> getList() {
        return listdata;
    }

    /**
     * Returns whole years from a "dd-MMM-yyyy" English date, such as one shown in the date field,
     * to the current device time. Only ParseException is caught, so callers check for null first.
     * Text in any other pattern, or empty text, gives 0.
     */
    public static int printDateDifferencesYears(String travelerDOB) {
        String pattern = "dd-MMM-yyyy";


        Locale locale = Locale.ENGLISH;
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, locale);
        Date currentDate = Calendar.getInstance().getTime();
        Date travelerDate = null;
        try {
            travelerDate = formatter.parse(travelerDOB);
            Calendar currentCalendar = Calendar.getInstance();
            Calendar birthDateCal = Calendar.getInstance();
            currentCalendar.setTime(currentDate);
            birthDateCal.setTime(travelerDate);
            // Starts from the plain difference in calendar years, then subtracts one if this
            // year's birthday is still ahead.
            int facYear = currentCalendar.get(Calendar.YEAR) - birthDateCal.get(Calendar.YEAR);

            // For example, if today is the 10th of a month and the birthday is the 15th of that
            // same month, the day check subtracts one. A birthday earlier in the year leaves the
            // difference as is.
            if (currentCalendar.get(Calendar.MONTH) < birthDateCal.get(Calendar.MONTH)) {
                return facYear - 1;
            } else if (currentCalendar.get(Calendar.MONTH) == birthDateCal.get(Calendar.MONTH) && currentCalendar.get(Calendar.DAY_OF_MONTH) < birthDateCal.get(Calendar.DAY_OF_MONTH)) {
                return facYear - 1;
            } else {
                return facYear;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Scales by display density and rounds. For example, 15dp at density 2.0 is 30 pixels, and at
     * 2.625 it is 39.375, rounded to 39.
     */
    public int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    /**
     * yearAdd is the oldest allowed age in years and sets the earliest birth date; 0 means no
     * earliest date. yearsub is the youngest allowed age and sets the latest. When
     * isGetMinAndMaxDate is true, the dialog is built only to copy its limits into the adult
     * student date fields and is never shown.
     */
    private void onpenCalender(final int yearAdd, final int yearsub, final EditText editText, final String traveler, final int pos, final ViewHolder holder, boolean isGetMinAndMaxDate) {
        try {
            // The picker opens on the base date parts last parsed from the pass date.
            final Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);

            final SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            minDate = null;
            // The earliest date starts from the base date minus yearAdd years. Month and day then
            // come from the activity's getDate, and for children and infants the year does too.
            // That date is converted by parseDateToDate and read with the "dd-MM-yyyy" pattern.
            if (yearAdd != 0) {
                Calendar max1 = Calendar.getInstance();
                max1.set(year, month, day);
                max1.add(Calendar.YEAR, -yearAdd);
                try {
                    String date = parseDateToDate(context.getDate().split("T")[0], "yyyy-MM-dd");
                    Date date1 = format.parse(date);
                    Format month = new SimpleDateFormat("MM", Locale.ENGLISH);
                    Format day = new SimpleDateFormat("dd", Locale.ENGLISH);
                    Format year = new SimpleDateFormat("yyyy", Locale.ENGLISH);

                    int m = Integer.parseInt(month.format(date1));
                    int d = Integer.parseInt(day.format(date1));
                    int y = Integer.parseInt(year.format(date1));
                    max1.set(Calendar.MONTH, m - 1);

                    // Children and infants get the reference year minus yearAdd and the reference
                    // day plus one, so someone who turns yearAdd on the reference day is excluded.
                    // For a child with yearAdd 12, the earliest date is one day after the
                    // reference day, 12 years back. A lenient Calendar rolls a day past month end
                    // into the next month.
                    if (traveler.equals(context.getString(R.string.infant)) || traveler.equalsIgnoreCase(context.getString(R.string.child))) {
                        max1.set(Calendar.YEAR, y - yearAdd);
                        max1.set(Calendar.DAY_OF_MONTH, d + 1);
                    } else {
                        max1.set(Calendar.DAY_OF_MONTH, d);
                    }

                    // Formatting and parsing again drops the time of day, so minDate falls at
                    // midnight.
                    minDate = format.parse(format.format(max1.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Runs when the user confirms a date. It reads the shared minDate at that moment,
            // writes the chosen date to the field and model, rebuilds the adult list, and updates
            // every infant that travels with this row.
            DatePickerDialog dialog = new DatePickerDialog(context, R.style.DatePickerDialogTheme,
                    (view, mYear, monthOfYear, dayOfMonth) -> {
                        Calendar cal = Calendar.getInstance();
                        cal.set(mYear, monthOfYear, dayOfMonth);
                        // A date before the earliest allowed one is replaced by minDate itself.
                        // The method then does the same follow-up steps and returns, so the bundle
                        // offer flag is left unchanged.
                        if (minDate != null) {
                            if (cal.getTime().before(minDate)) {
                                editText.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(minDate.getTime()));
                                dob = editText.getText().toString();
                                listdata.get(pos).setDateofbirth(dob);

                                if (travelWithPassengers != null) {
                                    travelWithPassengers.clear();
                                }
                                travelWithPassengers.add(context.getString(R.string.chooseAdultText));
                                for (int i = 0; i < listdata.size(); i++) {
                                    if (listdata.get(i).getPasstype() != null && listdata.get(i).getPasstype().contains(context.getString(R.string.adult))) {
                                        if (listdata.get(i).getDateofbirth() != null) {
                                            if (printDateDifferencesYears(listdata.get(i).getDateofbirth()) >= 16) {
                                                travelWithPassengers.add(listdata.get(i).getPasstype());
                                            }
                                        }
                                    }
                                }

                                String passengerType = listdata.get(pos).getPasstype();
                                int currentAdultAge = printDateDifferencesYears(dob);

                                int dpToPx = dpToPx(15);

                                // Infants whose choice matches this row's passtype are revisited.
                                // If the adult is still 16 or older, the choice stays but is
                                // marked not yet valid. If younger, it is cleared. Each such
                                // infant row is then rebound.
                                for (int i = 0; i < listdata.size(); i++) {
                                    if (listdata.get(i).getPasstype().contains(context.getString(R.string.infant))) {
                                        if (listdata.get(i).getTravelingWith() != null && !listdata.get(i).getTravelingWith().isEmpty() && listdata.get(i).getTravelingWith().equalsIgnoreCase(passengerType)) {

                                            if (currentAdultAge >= 16) {
                                                listdata.get(i).setIsTravelingWithSelected(false);
                                                listdata.get(i).setTravelingWith(listdata.get(i).getTravelingWith());
                                            } else {
                                                listdata.get(i).setIsTravelingWithSelected(false);
                                                listdata.get(i).setTravelingWith("");
                                            }
                                            notifyItemChanged(i);
                                        }
                                    }
                                }
                                return;
                            }
                        }

                        // Shown and stored in the "dd-MMM-yyyy" English pattern, the one
                        // printDateDifferencesYears parses.
                        editText.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(cal.getTime()));
                        dob = editText.getText().toString();
                        // The bundle offer flag is cleared only for pickers with no earliest date,
                        // and only when a non-empty earlier date of birth differs from the new
                        // one.
                        if (minDate == null && listdata.get(pos).getDateofbirth() != null && !listdata.get(pos).getDateofbirth().isEmpty() && !listdata.get(pos).getDateofbirth().equalsIgnoreCase(dob)) {
                            isCreateBundleOffersApiCalled = false;
                        }
                        listdata.get(pos).setDateofbirth(dob);

                        if (travelWithPassengers != null) {
                            travelWithPassengers.clear();
                        }
                        travelWithPassengers.add(context.getString(R.string.chooseAdultText));
                        for (int i = 0; i < listdata.size(); i++) {
                            if (listdata.get(i).getPasstype() != null && listdata.get(i).getPasstype().contains(context.getString(R.string.adult))) {
                                if (listdata.get(i).getDateofbirth() != null) {
                                    if (printDateDifferencesYears(listdata.get(i).getDateofbirth()) >= 16) {
                                        travelWithPassengers.add(listdata.get(i).getPasstype());
                                    }
                                }
                            }
                        }

                        String passengerType = listdata.get(pos).getPasstype();
                        int currentAdultAge = printDateDifferencesYears(dob);
                        int dpToPx = dpToPx(15);

                        // The same infant update as the early-return path, for a date inside the
                        // range.
                        for (int i = 0; i < listdata.size(); i++) {
                            if (listdata.get(i).getPasstype().contains(context.getString(R.string.infant))) {
                                if (listdata.get(i).getTravelingWith() != null && !listdata.get(i).getTravelingWith().isEmpty() && listdata.get(i).getTravelingWith().equalsIgnoreCase(passengerType)) {

                                    if (currentAdultAge >= 16) {
                                        listdata.get(i).setIsTravelingWithSelected(false);
                                        listdata.get(i).setTravelingWith(listdata.get(i).getTravelingWith());
                                    } else {
                                        listdata.get(i).setIsTravelingWithSelected(false);
                                        listdata.get(i).setTravelingWith("");
                                    }
                                    notifyItemChanged(i);
                                }
                            }
                        }

                    },
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            // The picker's own minimum is set only when an earliest date was computed.
            if (yearAdd != 0 ) {
                dialog.getDatePicker().setMinDate(minDate.getTime());
            }
            // Non-infant latest dates start from the base date parts. Infant ones start from the
            // current time and are reset below.
            Calendar max = Calendar.getInstance();

            if (!traveler.equalsIgnoreCase(context.getString(R.string.infant))) {
                max.set(year, month, day);
            }
            try {
                // The reference date is parsed as before. The infant maximum date from
                // SingeltonClass is split only when it exists.
                String date = parseDateToDate(context.getDate().split("T")[0], "yyyy-MM-dd");
                if (SingeltonClass.Instance().getInfantmaxdate() != null) {
                    splitdateinf = SingeltonClass.Instance().getInfantmaxdate().split("T")[0].split("-");
                }
                Date date1 = format.parse(date);
                Format month = new SimpleDateFormat("MM", Locale.ENGLISH);
                Format day = new SimpleDateFormat("dd", Locale.ENGLISH);
                Format year = new SimpleDateFormat("yyyy", Locale.ENGLISH);

                // For infants with a stored maximum date, the latest birth date is that date minus
                // 14 days, with a lenient Calendar letting the day roll back into the previous
                // month. If that result is after the current moment, today is used instead.
                if (traveler.equals(context.getString(R.string.infant))) {
                    if (SingeltonClass.Instance().getInfantmaxdate() != null) {
                        int maxYear = Integer.parseInt(splitdateinf[0]);
                        int day1 = Integer.parseInt(splitdateinf[2]);
                        int maxMonth = Integer.parseInt(splitdateinf[1]);
                        // For example, a stored day of 5 gives a day value of minus 9, which
                        // Calendar resolves to a date in the previous month.
                        max.set(maxYear, (maxMonth - 1), day1 - 14);
                        Date infadate = max.getTime();
                        String dateinfa = new SimpleDateFormat("yyyy-MM-dd").format(infadate);
                        // compareDates compares the candidate against the current moment, so a
                        // latest date in the future is capped at today.
                        if (compareDates(dateinfa)) {
                            Date date2 = Calendar.getInstance().getTime();
                            String date2String = new SimpleDateFormat("yyyy-MM-dd").format(date2);
                            splitdateinf = date2String.split("-");
                            max.set(Integer.parseInt(splitdateinf[0]), Integer.parseInt(splitdateinf[1]) - 1, Integer.parseInt(splitdateinf[2]));
                        } else {
                            max.set(maxYear, (maxMonth - 1), day1 - 14);

                        }
                    } else {
                        // With no stored infant maximum, the latest birth date is today minus 14
                        // days.
                        Date date2 = Calendar.getInstance().getTime();
                        String date2String = new SimpleDateFormat("yyyy-MM-dd").format(date2);
                        splitdateinf = date2String.split("-");
                        max.set(Integer.parseInt(splitdateinf[0]), Integer.parseInt(splitdateinf[1]) - 1, Integer.parseInt(splitdateinf[2]) - 14);
                    }
                } else {
                    // Other passengers get the reference date moved back yearsub years, keeping
                    // its month and day. With yearsub 12, someone born exactly 12 years before the
                    // reference date is still allowed.
                    int m = Integer.parseInt(month.format(date1));
                    int d = Integer.parseInt(day.format(date1));
                    max.set(Calendar.YEAR, Integer.parseInt(year.format(date1)) - yearsub);
                    max.set(Calendar.MONTH, m - 1);
                    max.set(Calendar.DAY_OF_MONTH, d);
                }

                // Applies the latest date in milliseconds to the picker.
                dialog.getDatePicker().setMaxDate(max.getTime().getTime());
                try {
                    // In measure-only mode, and only for adult rows under a role code other than
                    // WWWC, the picker's resulting min and max become the student range that the
                    // bind checks against.
                    if (tokenRoleCode != null && !tokenRoleCode.isEmpty()) {
                        if (!tokenRoleCode.equalsIgnoreCase("WWWC") && listdata.get(pos).getPasstype().contains(context.getResources().getString(R.string.adult)) && isGetMinAndMaxDate) {
                            adultStudentMinimumDate = new Date(dialog.getDatePicker().getMinDate());
                            adultStudentMaximumDate = new Date(dialog.getDatePicker().getMaxDate());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The dialog is shown only when the caller asked for a real pick. On API 17 and up its
            // layout direction follows the locale.
            if (!isGetMinAndMaxDate) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
                }
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a "yyyy-MM-dd" date at midnight and reports whether it lies after the current moment,
     * so today's date itself gives false. On a parse failure, the previous result stored in
     * isAllow is returned.
     */
    private boolean compareDates(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date currentDate;
        try {
            currentDate = new Date();
            Date scanDate = formatter.parse(date);
            isAllow = scanDate.after(currentDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAllow;
    }

    /**
     * One row for each model in the shared list.
     */
    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Caches the views of one passenger_child row so each bind skips the lookups. The fields are
     * reached directly from the adapter's bind code and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView passtype;
        final TextView prmtxt;
        final LinearLayout dropdown;
        final LinearLayout passparent;
        final LinearLayout prmlayout;
        final ImageView drpdownimg;
        final ImageView pasimg;
        final RadioButton prmcont;
        final Spinner titlespinner;
        final ImageView spinnerarrow;
        final EditText fname;
        final EditText lname;
        final Spinner spinnernationality;
        /**
         * Read-only text that holds a nationality name when only a country code is known and the
         * spinner is hidden.
         */
        final EditText natinality_text;
        final EditText edit_dob;
        final TextView enterpsgnrTxtVw;
        final ImageButton extra_seat_switch;
        final LinearLayout extra_seat_layout;
        EditText passenger_id_card_et;
        TextView passenger_id_msg_tv;
        RelativeLayout pass_child_select_pass_rl;
        LinearLayout passenger_change_pass_ll;
        TextView pass_child_select_pass_tv;
        ImageView pass_nationality_drop_iv, pass_nationality_drop_iv1;

        LinearLayout travelWithLayout;
        final Spinner travelwithspinner;
        TextView travelWith_Text;
        RelativeLayout travelwithfielderrorTextView;
        TextView travelwith_fieldRequired;
        RelativeLayout travelwithfielderrorTextView1;
        TextView travelwithfielderrorText;
        TextView travelwithfielderrorText1;
        LinearLayout travelwithdropdown;

        ViewHolder(View itemView) {
            super(itemView);

            this.passtype = itemView.findViewById(R.id.passtype);
            this.prmtxt = itemView.findViewById(R.id.prmtxt);
            this.dropdown = itemView.findViewById(R.id.dropdown);
            this.passparent = itemView.findViewById(R.id.passparent);
            this.prmlayout = itemView.findViewById(R.id.prmlayout);
            this.drpdownimg = itemView.findViewById(R.id.drpdownimg);
            this.pasimg = itemView.findViewById(R.id.pasimg);
            this.prmcont = itemView.findViewById(R.id.prmcont);
            this.titlespinner = itemView.findViewById(R.id.titlespinner);
            this.spinnerarrow = itemView.findViewById(R.id.spinnerarrow);
            this.fname = itemView.findViewById(R.id.fname);
            this.lname = itemView.findViewById(R.id.lname);
            this.spinnernationality = itemView.findViewById(R.id.spinnernationality);
            this.natinality_text = itemView.findViewById(R.id.natinality_text);
            this.edit_dob = itemView.findViewById(R.id.edit_dob);
            this.enterpsgnrTxtVw = itemView.findViewById(R.id.enter_passngr_text);
            this.extra_seat_switch = itemView.findViewById(R.id.extra_seat_switch);
            this.extra_seat_layout = itemView.findViewById(R.id.extra_seat_layout);
            this.passenger_id_card_et = itemView.findViewById(R.id.passenger_id_card_et);
            this.passenger_id_msg_tv = itemView.findViewById(R.id.passenger_id_msg_tv);
            pass_child_select_pass_rl = itemView.findViewById(R.id.pass_child_select_pass_rl);
            passenger_change_pass_ll = itemView.findViewById(R.id.passenger_change_pass_ll);
            pass_child_select_pass_tv = itemView.findViewById(R.id.pass_child_select_pass_tv);
            this.pass_nationality_drop_iv = itemView.findViewById(R.id.pass_nationality_drop_iv);
            this.pass_nationality_drop_iv1 = itemView.findViewById(R.id.pass_nationality_drop_iv1);
            travelWithLayout = itemView.findViewById(R.id.travelWithLayout);
            travelwithspinner = itemView.findViewById(R.id.travelwithspinner);
            travelWith_Text = itemView.findViewById(R.id.travelWith_Text);
            travelwithfielderrorTextView = itemView.findViewById(R.id.travelwithfielderrorTextView);
            travelwithfielderrorTextView1 = itemView.findViewById(R.id.travelwithfielderrorTextView1);
            travelwithfielderrorText = itemView.findViewById(R.id.travelwithfielderrorText);
            travelwithfielderrorText1 = itemView.findViewById(R.id.travelwithfielderrorText1);
            travelwith_fieldRequired = itemView.findViewById(R.id.travelwith_fieldRequired);
            travelwithdropdown = itemView.findViewById(R.id.travelwithdropdown);

        }
    }

    private void hideSoftKeyboard(final EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Marks a position to open its form on its next bind. It has no effect until that row binds
     * again.
     */
    public void setLastSelect(int pos) {
        lastSelPos = pos;
    }

}
