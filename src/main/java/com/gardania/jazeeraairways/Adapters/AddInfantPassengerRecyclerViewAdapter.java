/*
 * Binds each infant passenger row of a RecyclerView form to a PassangerDetailModel in listdata. It
 * fills the title, nationality and travelling-with spinners, the name fields and a date of birth
 * picker, and writes each user edit back into that row's model. onBindViewHolder restores saved
 * values, marks a row whose chosen adult is also chosen by another row, wires the expand and
 * collapse icons, and calls checkAllFields to show a one-line name summary once every field is
 * filled. Date picks go through onpenCalender, which bounds the picker using dates from
 * SingeltonClass and the host AddAnInfantActivity. Picks on the travelling-with spinner call
 * notifyDataSetChanged, so every row re-runs its duplicate check.
 */
package com.gardania.jazeeraairways.Adapters;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.AddAnInfantActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.TravelWithPassengersModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Row state lives only in the PassangerDetailModel objects of the list passed in. Views are
 * recycled, so each bind pushes model values into the views and each listener pushes user edits
 * back into the models.
 */
public class AddInfantPassengerRecyclerViewAdapter extends RecyclerView.Adapter<AddInfantPassengerRecyclerViewAdapter.ViewHolder> {


    /**
     * Replaced by the constructor argument. The adapter keeps that same list object, so the caller
     * sees every edit through it and through getListData.
     */
    private List<PassangerDetailModel> listdata = new ArrayList<>();
    /**
     * Host activity. It supplies resources, customDropDown, setLocale, the RTL and LTR switches
     * and getDate, which onpenCalender uses for the lower date bound.
     */
    private final AddAnInfantActivity context1;
    /**
     * Index 0 acts as a hint entry: its dropdown row is greyed and disabled, and selecting it
     * never writes a title into the model.
     */
    private List<String> inFantTitlelist;
    /**
     * Index 0 is the "choose" placeholder. For the other entries, the passenger name and passenger
     * key are both copied into the model when picked.
     */
    private List<TravelWithPassengersModel> travelWithPassengers;
    /**
     * titlevalue and dob only carry the latest value to the model. They are shared by all rows and
     * overwritten by each edit.
     */
    private String titlevalue, dob;
    /**
     * year, day and month are filled from the pass date string when edit_dob is clicked, then read
     * by onpenCalender. They are only refreshed when that date is non-null, so values from an
     * earlier click carry over.
     */
    private int year;
    private int day, month;
    /**
     * Pieces of a "yyyy-MM-dd" string split on "-". splitdateinf is reused in onpenCalender for
     * both the infant max date and today's date.
     */
    private String[] splitdate, splitdateinf;
    /**
     * Rebuilt on each bind from the database, with the hint entry at index 0 and the Kuwait entry
     * at index 1. It is shared by all rows.
     */
    private List<String> country;
    private String nationality;
    /**
     * Lowest selectable birth date, computed in onpenCalender. The date-set callback reads it to
     * clamp a pick that falls below it.
     */
    Date minDate = null;
    /**
     * Last result of compareDates. If parsing fails there, the method returns the value left over
     * from the previous call, which is true at the start.
     */
    private boolean isAllow = true;
    /**
     * Set to true by a touch on the travel-with spinner and reset on every bind. This lets
     * onItemSelected tell a user's pick from selections fired while adapters and selections are
     * set up in code.
     */
    boolean isUserInteraction = false;

    public AddInfantPassengerRecyclerViewAdapter(AddAnInfantActivity context, List<String> inFantTitlelist, List<PassangerDetailModel> listdata, List<TravelWithPassengersModel> travelWithPassengers) {
        this.listdata = listdata;
        this.context1 = context;
        this.inFantTitlelist = inFantTitlelist;
        this.travelWithPassengers = travelWithPassengers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_infant_passenger_recycler_view_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // Both name fields drop a leading space and cap input at 19 characters. Setting the
            // filters again on rebind replaces the earlier ones rather than adding to them.
            holder.fname.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
            holder.lname.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
            holder.fname.setTypeface(AppController.regularFont);
            holder.lname.setTypeface(AppController.regularFont);
            holder.edit_dob.setTypeface(AppController.regularFont);
            holder.travelwithfielderrorText.setTypeface(AppController.regularFont);
            holder.travelwithfielderrorText1.setTypeface(AppController.regularFont);
            holder.travelwith_fieldRequired.setTypeface(AppController.regularFont);
            holder.add_infant_to.setTypeface(AppController.mediumFont);
            holder.selected_infantPassenger_amount.setTypeface(AppController.regularFont);
            holder.add_infant_to.setText(listdata.get(position).getHayakom_available_getting_service_name());
            // Built as "+", the currency from Utils, a space and the row amount. For example, an
            // amount of 5 gives "+<currency> 5".
            String amount = "+" + Utils.currency + " " + listdata.get(position).getAmount();
            holder.selected_infantPassenger_amount.setText(amount);
            holder.infantPassengerName.setTypeface(AppController.regularFont);
            holder.travelWith_Text.setTypeface(AppController.regularFont);
            // The helper and cursor opened here are closed in the finally block after the country
            // names are read.
            MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(context1);
            Cursor cursor = null;
            cursor = myDatabaseHelper.getALLCountriesVals();
            //Setting initial Traveling With Value
            try {
                // Selection is restored here only when the spinner already has an adapter from an
                // earlier bind of this view. The adapter created further down selects by index
                // again anyway.
                if (listdata.get(position).getTravelingWith() != null && !listdata.get(position).getTravelingWith().isEmpty()) {
                    String compareValue = listdata.get(position).getTravelingWith();
                    ArrayAdapter adapter = (ArrayAdapter) holder.travelwithspinner.getAdapter();
                    if (compareValue != null && adapter != null) {
                        int spinnerPosition = adapter.getPosition(compareValue);
                        holder.travelwithspinner.setSelection(spinnerPosition);
                    }
                }

                // An empty value is written explicitly because the view may be recycled. Otherwise
                // it would keep the name typed for a different row.
                if (listdata.get(position).getFname() != null && !listdata.get(position).getFname().isEmpty()) {
                    holder.fname.setText(listdata.get(position).getFname());
                } else {
                    holder.fname.setText("");
                }

                if (listdata.get(position).getLname() != null && !listdata.get(position).getLname().isEmpty()) {
                    holder.lname.setText(listdata.get(position).getLname());
                } else {
                    holder.lname.setText("");
                }


                // Shows the name summary if the model is complete at this point. The same check
                // runs again on collapse and after delete.
                checkAllFields(holder, position);

                //Setting initial Title Value
                if (listdata.get(position).getTitle() != null && !listdata.get(position).getTitle().isEmpty()) {
                    String compareValue = listdata.get(position).getTitle();
                    ArrayAdapter adapter = (ArrayAdapter) holder.titlespinner.getAdapter();
                    if (compareValue != null && adapter != null) {
                        int spinnerPosition = adapter.getPosition(compareValue);
                        holder.titlespinner.setSelection(spinnerPosition);
                    }
                }


                if (listdata.get(position).getNationality() != null && !listdata.get(position).getNationality().isEmpty()) {
                    String compareValue = listdata.get(position).getNationality();
                    ArrayAdapter adapter = (ArrayAdapter) holder.spinnernationality.getAdapter();
                    if (compareValue != null && adapter != null) {
                        int spinnerPosition = adapter.getPosition(compareValue);
                        holder.spinnernationality.setSelection(spinnerPosition);
                    }
                }


                // Like the names, the date field is cleared when the model has no date, so a
                // recycled view does not show another row's date.
                if (listdata.get(position).getDateofbirth() != null && !listdata.get(position).getDateofbirth().isEmpty()) {
                    holder.edit_dob.setText(listdata.get(position).getDateofbirth());
                } else {
                    holder.edit_dob.setText("");
                }

            } catch (Exception e) {
                // A failure while restoring only skips the remaining restores. Duplicate detection
                // and listener setup below still run.
                e.printStackTrace();
            }


            // Looks for any other row with the same travelling-with name, ignoring case. For
            // example, if rows 0 and 1 both hold "A", then binding row 0 finds row 1 and binding
            // row 1 finds row 0, so both rows show the error.
            boolean isDuplicate = false;
            if (listdata.get(position).getTravelingWith() != null && !listdata.get(position).getTravelingWith().isEmpty()) {
                for (int i = 0; i < listdata.size(); i++) {
                    if (listdata.get(i).getTravelingWith() != null) {
                        if (position != i) {
                            if (listdata.get(i).getTravelingWith().equalsIgnoreCase(listdata.get(position).getTravelingWith())) {
                                isDuplicate = true;
                                break;
                            }
                        }
                    }
                }
            }
            // The two model flags written here drive the later checks. checkAllFields reads
            // the visibility of travelwithfielderrorTextView1, so this branch must run before the
            // summary can be shown or hidden correctly.
            if (isDuplicate) {
                // The row is flagged as not validly selected and as sharing its adult with another
                // infant. The red border and the second error text make the clash visible.
                listdata.get(position).setIsTravelingWithSelected(false);
                listdata.get(position).setIsInfantsSelectedTravelWithSameTraveller(true);
                holder.travelwith_fieldRequired.setVisibility(View.GONE);
                holder.travelwithdropdown.setBackgroundResource(R.drawable.circular_rectangularshape_redcolor_background);
                holder.travelwithfielderrorTextView.setVisibility(View.VISIBLE);
                holder.travelwithfielderrorTextView1.setVisibility(View.VISIBLE);
                holder.travelwithfielderrorText1.setText(context1.getResources().getString(R.string.travellingwitherrortext1));
            } else {


                // Without a clash, the required hint appears only when no adult is chosen yet.
                // Both flags are reset so that a clash resolved since the last bind is cleared.
                if (listdata.get(position).getTravelingWith() != null && !listdata.get(position).getTravelingWith().isEmpty()) {
                    holder.travelwith_fieldRequired.setVisibility(View.GONE);
                } else {
                    holder.travelwith_fieldRequired.setVisibility(View.VISIBLE);
                }
                listdata.get(position).setIsTravelingWithSelected(true);
                listdata.get(position).setIsInfantsSelectedTravelWithSameTraveller(false);
                holder.travelwithfielderrorTextView1.setVisibility(View.GONE);
                holder.travelwithfielderrorTextView.setVisibility(View.VISIBLE);
                holder.travelwithdropdown.setBackgroundResource(R.drawable.circular_border_with_greycolor);
                holder.travelwithfielderrorText.setText(context1.getResources().getString(R.string.travellingwitherrortext));
            }
            // The plus and edit icons open the form the same way: they show the form and the
            // collapse arrow, and hide both icons and the summary line.
            holder.add_plus_button_icon.setOnClickListener(view -> {
                try {
                    holder.dropButtonUpImage.setVisibility(View.VISIBLE);
                    holder.addInfant_passenger_drop_down_view.setVisibility(View.VISIBLE);
                    holder.add_plus_button_icon.setVisibility(View.GONE);
                    holder.edit_icon.setVisibility(View.GONE);
                    holder.selected_Infant_passengerName_layout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            holder.edit_icon.setOnClickListener(view -> {
                try {
                    holder.dropButtonUpImage.setVisibility(View.VISIBLE);
                    holder.addInfant_passenger_drop_down_view.setVisibility(View.VISIBLE);
                    holder.add_plus_button_icon.setVisibility(View.GONE);
                    holder.edit_icon.setVisibility(View.GONE);
                    holder.selected_Infant_passengerName_layout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // Collapsing hides the form and shows the plus icon. checkAllFields may then swap it
            // for the edit icon and show the summary if the row is complete.
            holder.dropButtonUpImage.setOnClickListener(view -> {
                try {
                    holder.addInfant_passenger_drop_down_view.setVisibility(View.GONE);
                    holder.dropButtonUpImage.setVisibility(View.GONE);
                    holder.add_plus_button_icon.setVisibility(View.VISIBLE);
                    checkAllFields(holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });


            // Country names are read from the countryname column on each bind. When the cursor is
            // empty, country keeps whatever an earlier bind left, or null on the first bind.
            try {
                if (cursor.getCount() > 0) {
                    country = new ArrayList<>();
                    if (cursor.moveToFirst()) {
                        do {
                            country.add(cursor.getString(cursor.getColumnIndex("countryname")));
                        } while (cursor.moveToNext());
                    }
                }

                if (country != null && country.size() > 0) {
                    // Sorted case-insensitively, so "oman" and "Oman" sort together rather than by
                    // character code.
                    Collections.sort(country, (t, t1) -> t.compareToIgnoreCase(t1));
                }

                // Kuwait is moved to the top of the list, right after the hint entry
                String kuwait ="";
                // Only the first name containing "Kuwait" is removed and moved. The break also
                // stops the loop before a removal shifts later indexes.
                if (country != null) {
                    for (int i = 0; i < country.size(); i++) {
                        if (country.get(i).contains("Kuwait")) {
                            kuwait = country.get(i);
                            country.remove(i);
                            break;
                        }
                    }
                }
                if (country != null) {
                    // For example, ["Bahrain", "Kuwait", "Oman"] becomes [hint, "Kuwait",
                    // "Bahrain", "Oman"]. When nothing matches, index 1 holds an empty entry.
                    country.add(0, context1.getString(R.string.nationality));
                    country.add(1, kuwait);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block runs whether or not reading throws, so the cursor and database
                // helper are released on each bind.
                if (cursor != null) {
                    cursor.close();
                }
                myDatabaseHelper.close();
            }


            try {
                // index stays 0, which is the hint, when no title is saved. When several entries
                // match ignoring case, the last match wins.
                int index = 0;
                if (listdata.get(position).getTitle() != null && !listdata.get(position).getTitle().equalsIgnoreCase("") ) {
                    for (int i = 0; i < inFantTitlelist.size(); i++) {
                        if (inFantTitlelist.get(i).equalsIgnoreCase(listdata.get(position).getTitle())) {
                            index = i;
                        }
                    }
                }

                // getDropDownView greys row 0 and colours the others, and isEnabled(0) false makes
                // the hint unpickable in the dropdown. getView only defers to the default.
                ArrayAdapter<String> dataAdapterTitle = new ArrayAdapter<String>(context1, R.layout.spinner_rows, inFantTitlelist) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        return super.getView(position, convertView, parent);
                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view.findViewById(R.id.spinnertext);
                        tv.setTypeface(AppController.regularFont);
                        if(position == 0){
                            tv.setTextColor(context1.getResources().getColor(R.color.light_black));
                        }else {
                            tv.setTextColor(context1.getResources().getColor(R.color.colorDarkBlue));
                        }
                        // The text is set from the list by position so that the custom font and
                        // colour apply to the same entry the default view would show.
                        tv.setText(inFantTitlelist.get(position));
                        return view;
                    }

                    @Override
                    public boolean isEnabled(int position) {
                        if(position == 0){
                            return false;
                        }else {
                            return  true;
                        }
                    }
                };
                dataAdapterTitle.setDropDownViewResource(R.layout.custom_spinner_items);
                holder.titlespinner.setAdapter(dataAdapterTitle);
                // setSelection triggers onItemSelected. It writes the title back only when the
                // index is above 0, so restoring the hint leaves the model untouched.
                holder.titlespinner.setSelection(index);

            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                int index = 0;
                // Matches the saved name against passenger names ignoring case. When there is no
                // match, the spinner stays on the placeholder at index 0.
                if (listdata.get(position).getTravelingWith() != null && !listdata.get(position).getTravelingWith().equalsIgnoreCase("")) {
                    for (int i = 0; i < travelWithPassengers.size(); i++) {
                        if (travelWithPassengers.get(i).getPassengerName().equalsIgnoreCase(listdata.get(position).getTravelingWith())) {
                            index = i;
                        }
                    }
                }

                ArrayAdapter<TravelWithPassengersModel> dataAdapterTitle = new ArrayAdapter<TravelWithPassengersModel>(context1, R.layout.spinner_rows, travelWithPassengers) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        return super.getView(position, convertView, parent);
                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view.findViewById(R.id.spinnertext);
                        tv.setTypeface(AppController.regularFont);
                        // Padding is in raw pixels, 10 on each side, not in dp.
                        tv.setPadding(10, 0, 10, 0);
                        if(position == 0){
                            tv.setTextColor(context1.getResources().getColor(R.color.light_black));
                        }else {
                            tv.setTextColor(context1.getResources().getColor(R.color.colorDarkBlue));
                        }
                        // The passenger name is shown instead of the default text, which
                        // ArrayAdapter would take from the model object's toString.
                        tv.setText(travelWithPassengers.get(position).getPassengerName());
                        return view;
                    }
                    @Override
                    public boolean isEnabled(int position) {
                        if(position == 0){
                            return false;
                        }else {
                            return  true;
                        }
                    }
                };
                dataAdapterTitle.setDropDownViewResource(R.layout.custom_spinner_items);
                holder.travelwithspinner.setAdapter(dataAdapterTitle);
                holder.travelwithspinner.setSelection(index);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                int index = 0;
                // Same index lookup for nationality. It relies on country having been built above.
                if (listdata.get(position).getNationality() != null && !listdata.get(position).getNationality().equalsIgnoreCase("")) {
                    for (int i = 0; i < country.size(); i++) {
                        if (country.get(i).equalsIgnoreCase(listdata.get(position).getNationality())) {
                            index = i;
                        }
                    }
                }

                ArrayAdapter<String> dataAdapterTitle = new ArrayAdapter<String>(context1, R.layout.spinner_rows, country) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        return super.getView(position, convertView, parent);
                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view.findViewById(R.id.spinnertext);
                        tv.setTypeface(AppController.regularFont);
                        tv.setPadding(10, 0, 10, 0);
                        if(position == 0){
                            tv.setTextColor(context1.getResources().getColor(R.color.light_black));
                        }else {
                            tv.setTextColor(context1.getResources().getColor(R.color.colorDarkBlue));
                        }
                        // Text comes from the shared country list, so every row's dropdown shows
                        // the same ordering, with the hint first and Kuwait second.
                        tv.setText(country.get(position));
                        return view;
                    }

                    @Override
                    public boolean isEnabled(int position) {
                        if(position == 0){
                            return false;
                        }else {
                            return  true;
                        }
                    }
                };
                dataAdapterTitle.setDropDownViewResource(R.layout.custom_spinner_items);
                holder.spinnernationality.setAdapter(dataAdapterTitle);
                // Restoring the saved nationality fires onItemSelected. That listener stores the
                // value again and re-applies the locale.
                holder.spinnernationality.setSelection(index);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reset before the listeners are attached, so selections fired during this bind are
            // not treated as the user's pick.
            isUserInteraction = false;
            // Returning false leaves the touch to the spinner, so it still opens its dropdown. The
            // flag only records that a person touched it.
            holder.travelwithspinner.setOnTouchListener((v, event) -> {

                isUserInteraction = true;
                return false;
            });

            try {
                // Fires for every selection, including those made in code. The host's
                // customDropDown call and the text styling run each time, but the model changes
                // only inside the isUserInteraction block.
                holder.travelwithspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        holder.edit_icon.setVisibility(View.GONE);
                        context1.customDropDown("Passenger Details", "Flight Summary", "Choose Adult");
                        TextView tv = (TextView) view.findViewById(R.id.spinnertext);
                        tv.setTypeface(AppController.regularFont);

                        if (isUserInteraction) {

                            // The check uses holder.getLayoutPosition, the row's current place, so
                            // a row picking the adult it already holds is not counted as a clash
                            // with itself.
                            boolean isDuplicate = false;
                            for (int j = 0; j < listdata.size(); j++) {
                                if (listdata.get(j).getTravelingWith() != null) {
                                    if (listdata.get(j).getTravelingWith().equalsIgnoreCase(travelWithPassengers.get(i).getPassengerName())) {
                                        if (holder.getLayoutPosition() != j) {
                                            isDuplicate = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            // Without a clash, a real pick stores the passenger name and key.
                            // Picking index 0 instead shows the required hint and leaves the
                            // previous choice in the model.
                            if (!isDuplicate) {
                                if (i != 0) {
                                    tv.setText(travelWithPassengers.get(i).getPassengerName());
                                    listdata.get(position).setTravelingWith(travelWithPassengers.get(i).getPassengerName());
                                    listdata.get(position).passengerKey = travelWithPassengers.get(i).getPassengerKey();
                                } else {
                                    holder.travelwith_fieldRequired.setVisibility(View.VISIBLE);
                                }


                                holder.travelwithfielderrorTextView1.setVisibility(View.GONE);
                            } else {
                                // A clashing pick is still stored. The rebind below then finds the
                                // same name in two rows, so the duplicate error appears on both.
                                listdata.get(position).setTravelingWith(travelWithPassengers.get(i).getPassengerName());
                                listdata.get(position).passengerKey = travelWithPassengers.get(i).getPassengerKey();
                            }
                            // Rebinding all rows re-runs each row's duplicate scan, so a clash
                            // cleared here also clears the error on the other row. Rebinding also
                            // resets isUserInteraction.
                            notifyDataSetChanged();

                        }
                        // The placeholder gets the grey choose-adult colour. Real picks use the
                        // dark blue of the other spinners.
                        if(i == 0){
                            tv.setTextColor(context1.getResources().getColor(R.color.chooseAdultGrayColor));
                        }else {
                            tv.setTextColor(context1.getResources().getColor(R.color.colorDarkBlue));
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                holder.titlespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // The host's customDropDown call is made only for a real title, not for
                        // the hint at index 0.
                        if (i > 0) {
                            context1.customDropDown("Passenger Details", "Flight Summary", "Title");
                        }
                        TextView tv = (TextView) view.findViewById(R.id.spinnertext);
                        tv.setText(inFantTitlelist.get(i));
                        tv.setTypeface(AppController.regularFont);
                        if(i == 0){
                            tv.setTextColor(context1.getResources().getColor(R.color.light_black));
                        }else {
                            tv.setTextColor(context1.getResources().getColor(R.color.colorDarkBlue));
                            // getSelectedItem is the same entry as inFantTitlelist.get(i). Writing
                            // it here keeps the model in step whether the selection came from the
                            // user or from a restore.
                            titlevalue = holder.titlespinner.getSelectedItem().toString();
                            listdata.get(position).setTitle(titlevalue);
                            System.out.println(listdata.get(position).getTitle());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.fname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Writes to the row at holder.getAdapterPosition rather than the position captured
                // at bind time. The write is skipped while the holder has no position, for example
                // during removal.
                @Override
                public void afterTextChanged(Editable s) {
                    String firstname = s.toString();
                    if (!firstname.equals(s.toString())) {
                        holder.fname.setText(firstname);
                    }
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        listdata.get(pos).setFname(firstname);

                    }
                }
            });

            holder.lname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    String lastname = s.toString();
                    if (!lastname.equals(s.toString())) {
                        holder.lname.setText(lastname);
                    }
                    // Same position handling as the first name, so the text goes to whichever row
                    // this view currently shows.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        listdata.get(pos).setLname(lastname);
                    }

                }
            });


            // The nationality is stored only for a real entry, index above 0. The chosen text also
            // gets a 20 pixel start margin.
            holder.spinnernationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    try {
                        TextView tv = (TextView) view.findViewById(R.id.spinnertext);
                        tv.setText(country.get(i));
                        tv.setTypeface(AppController.regularFont);
                        if (i == 0) {
                            tv.setTextColor(context1.getResources().getColor(R.color.light_black));
                        } else {
                            tv.setTextColor(context1.getResources().getColor(R.color.colorDarkBlue));
                            nationality = holder.spinnernationality.getSelectedItem().toString();
                            listdata.get(position).setNationality(nationality);
                        }
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);

                        lp.setMargins(20, 0, 0, 0);
                        tv.setLayoutParams(lp);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // On each nationality selection, the app language is re-applied. The saved
                    // "language" entry in "LanguagePref" wins; otherwise the device's language is
                    // used. "ar" switches the layout to RTL and anything else to LTR.
                    String languagelocal = null;
                    String devicelocal = null;


                    try {
                        SharedPreferences sp = context1.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
                        languagelocal = sp.getString("language", null);
                        devicelocal = Resources.getSystem().getConfiguration().locale.getLanguage();
                        if (languagelocal != null) {
                            Utils.languagelocale = languagelocal;
                            context1.setLocale(languagelocal);
                            if (languagelocal.equals("ar")) {
                                context1.forceRTLIfSupported();
                            } else {
                                context1.forceLTRSupported();
                            }
                        } else if (devicelocal != null) {
                            Utils.devicelocale = devicelocal;
                            context1.setLocale(devicelocal);
                            if (devicelocal.equals("ar")) {
                                context1.forceRTLIfSupported();
                            } else {
                                context1.forceLTRSupported();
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

            // A pass date such as "Y-M-DThh:mm" is cut at "T" and split on "-", giving year Y,
            // month M and day D. These become the picker's start date and lower bound.
            holder.edit_dob.setOnClickListener(view -> {
                try {
                    if (SingeltonClass.Instance().getPassdate() != null) {
                        splitdate = SingeltonClass.Instance().getPassdate().split("T")[0].split("-");
                        year = Integer.parseInt(splitdate[0]);
                        day = Integer.parseInt(splitdate[2]);
                        month = Integer.parseInt(splitdate[1]);
                    }

                    // 2 is the number of years back for the lower bound, the infant type selects
                    // the infant rules, and false makes onpenCalender show the dialog.
                    onpenCalender(2, 0, holder.edit_dob, context1.getResources().getString(R.string.infant), position, holder, false);

                    // show() returns at once, so this copies the text present before the pick. The
                    // chosen date is written to the model by the callback inside onpenCalender.
                    dob = holder.edit_dob.getText().toString();
                    listdata.get(position).setDateofbirth(dob);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // Clears all six model fields and their views and puts each spinner back on its hint.
            // Because index 0 is never written to the model, these setSelection calls do not
            // refill it.
            holder.deleteImage.setOnClickListener(view -> {
                listdata.get(position).setTitle("");
                listdata.get(position).setFname("");
                listdata.get(position).setLname("");
                listdata.get(position).setNationality("");
                listdata.get(position).setDateofbirth("");
                listdata.get(position).setTravelingWith("");
                holder.titlespinner.setSelection(0);
                holder.travelwithspinner.setSelection(0);
                holder.spinnernationality.setSelection(0);
                holder.fname.setText("");
                holder.lname.setText("");
                holder.edit_dob.setText("");
                // With the fields now empty this hides the summary. The icons are then set so only
                // the plus icon remains and the row is marked deleted.
                checkAllFields(holder, position);
                listdata.get(position).setAddAnInfantDelete(true);
                holder.edit_icon.setVisibility(View.GONE);
                holder.add_plus_button_icon.setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A row counts as complete only when title, first name, last name, nationality, date of birth
     * and travelling-with are all non-null and non-empty, and the duplicate error is hidden. The
     * summary joins title, first and last name with spaces, for example "T F L".
     */
    private void checkAllFields(final ViewHolder holder, int position) {
        try {
            if (listdata.get(position).getTitle() != null && listdata.get(position).getFname() != null && listdata.get(position).getLname() != null && listdata.get(position).getNationality() != null && listdata.get(position).getDateofbirth() != null && listdata.get(position).getTravelingWith() != null
                    && !listdata.get(position).getTitle().isEmpty() && !listdata.get(position).getFname().isEmpty() && !listdata.get(position).getLname().isEmpty() && !listdata.get(position).getNationality().isEmpty() && !listdata.get(position).getDateofbirth().isEmpty() && !listdata.get(position).getTravelingWith().isEmpty() && holder.travelwithfielderrorTextView1.getVisibility() == View.GONE) {
                String passengerName=listdata.get(position).getTitle()+" "+listdata.get(position).getFname()+" "+listdata.get(position).getLname();
                holder.selected_Infant_passengerName_layout.setVisibility(View.VISIBLE);
                holder.infantPassengerName.setText(passengerName);
                holder.edit_icon.setVisibility(View.VISIBLE);
                holder.add_plus_button_icon.setVisibility(View.GONE);
            } else {
                // An incomplete row only loses its summary line. The plus and edit icons are left
                // as the caller set them.
                holder.selected_Infant_passengerName_layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * c is how many years back the lower bound lies; 0 means no lower bound. type selects the
     * infant rules when it equals the infant string. onCreateView true builds and configures the
     * dialog without showing it.
     */
    private void onpenCalender(int c, int d, final EditText editText, final String type, int position, ViewHolder holder, boolean onCreateView) {
        final Calendar calendar;
        try {
            calendar = Calendar.getInstance();
            // The picker opens at the shared year, month and day. Calendar.set treats month as a
            // 0-based index.
            calendar.set(year, month, day);

            final SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            minDate = null;
            // The lower bound starts c years before the shared date, then takes its month from the
            // host date, which is converted by Utils.parseDateToDate into dd-MM-yyyy. For an
            // infant, the year is set to the host year minus c and the day to the host day plus 1.
            // For example, with day D, month M, year Y and c = 2, the bound is D+1 of M in Y-2. A
            // day past the month's end rolls into the next month.
            if (c != 0) {
                Calendar calendarmin = Calendar.getInstance();
                calendarmin.set(year, month, day);
                calendarmin.add(Calendar.YEAR, -c);

                try {
                    Date datemax = format.parse(Utils.parseDateToDate(context1.getDate().split("T")[0], "yyyy-MM-dd"));
                    String month_1 = new SimpleDateFormat("MM", Locale.ENGLISH).format(datemax);
                    String date_1 = new SimpleDateFormat("dd", Locale.ENGLISH).format(datemax);
                    String year_1 = new SimpleDateFormat("yyyy", Locale.ENGLISH).format(datemax);
                    int int_month = Integer.parseInt(month_1);
                    int int_date = Integer.parseInt(date_1);
                    int int_year = Integer.parseInt(year_1);
                    calendarmin.set(Calendar.MONTH, int_month - 1);
                    if (type.equals(context1.getString(R.string.infant))) {
                        calendarmin.set(Calendar.YEAR, int_year - c);
                        calendarmin.set(Calendar.DATE, int_date + 1);
                    }
                    // Formatting to dd-MM-yyyy and parsing back drops the time of day, so minDate
                    // is midnight of the bound day.
                    minDate = format.parse(format.format(calendarmin.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // The callback formats the picked date as dd-MMM-yyyy. A pick before minDate is
            // replaced by minDate itself. All three branches then store the date and update linked
            // infant rows in the same way.
            DatePickerDialog dialog = new DatePickerDialog(context1, R.style.DatePickerDialogTheme, (view, yyyys, mms, dds) -> {

                Calendar selectedCal = Calendar.getInstance();
                selectedCal.set(yyyys, mms, dds);
                if (minDate != null) {
                    if (selectedCal.getTime().before(minDate)) {
                        editText.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(minDate.getTime()));
                        dob = editText.getText().toString();
                        listdata.get(position).setDateofbirth(dob);
                        // compareValue is this row's passtype. Every infant row whose
                        // travelling-with value equals it, ignoring case, is marked not selected.
                        // If the computed age is 16 or more, that row keeps its value; otherwise
                        // its value is cleared. notifyItemChanged then rebinds that row.
                        String compareValue = listdata.get(position).getPasstype();
                        int age = Utils.printDateDifferencesYears(dob);

                        for (int i = 0; i < listdata.size(); i++) {
                            if (listdata.get(i).getPasstype().contains(context1.getString(R.string.infant)) && listdata.get(i).getTravelingWith() != null && !listdata.get(i).getTravelingWith().isEmpty()) {

                                if (listdata.get(i).getTravelingWith().equalsIgnoreCase(compareValue)) {
                                    if (age >= 16) {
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
                    } else {
                        // The pick is on or after the bound, so it is kept as chosen.
                        editText.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(selectedCal.getTime()));
                        dob = editText.getText().toString();
                        listdata.get(position).setDateofbirth(dob);
                        String compareValue = listdata.get(position).getPasstype();
                        int age = Utils.printDateDifferencesYears(dob);

                        for (int i = 0; i < listdata.size(); i++) {
                            if (listdata.get(i).getPasstype().contains(context1.getString(R.string.infant)) && listdata.get(i).getTravelingWith() != null && !listdata.get(i).getTravelingWith().isEmpty()) {

                                if (listdata.get(i).getTravelingWith().equalsIgnoreCase(compareValue)) {
                                    if (age >= 16) {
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
                    }
                } else {
                    // With no lower bound, any date up to the picker's maximum is accepted.
                    editText.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(selectedCal.getTime()));

                    dob = editText.getText().toString();
                    listdata.get(position).setDateofbirth(dob);
                    String compareValue = listdata.get(position).getPasstype();
                    int age = Utils.printDateDifferencesYears(dob);
                    dpToPx(15);
                    for (int i = 0; i < listdata.size(); i++) {
                        if (listdata.get(i).getPasstype().contains(context1.getString(R.string.infant)) && listdata.get(i).getTravelingWith() != null && !listdata.get(i).getTravelingWith().isEmpty()) {

                            if (listdata.get(i).getTravelingWith().equalsIgnoreCase(compareValue)) {
                                if (age >= 16) {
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
                }


            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            // The lower bound on the picker is set only when c is non-zero, which is also the only
            // case where minDate was computed above.
            if (c != 0) {
                dialog.getDatePicker().setMinDate(minDate.getTime());
            }
            // calendar2 becomes the picker's maximum date. It starts at now, and types other than
            // infant reset it to the shared year, month and day.
            Calendar calendar2 = Calendar.getInstance();

            if (!type.equalsIgnoreCase(context1.getString(R.string.infant))) {
                calendar2.set(year, month, day);
            }

            try {
                if (SingeltonClass.Instance().getInfantmaxdate() != null) {
                    splitdateinf = SingeltonClass.Instance().getInfantmaxdate().split("T")[0].split("-");
                }
                SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);

                // For an infant, the maximum is 14 days before SingeltonClass's infant max date,
                // capped at today. Without that date, it is 14 days before today. Calendar rolls a
                // negative day back; for example, day 10 minus 14 gives -4, which lands 4 days
                // before the last day of the previous month, the 26th if that month has 30 days.
                if (type.equals(context1.getString(R.string.infant))) {

                    String currentString = null;
                    if (SingeltonClass.Instance().getInfantmaxdate() != null) {
                        int compareyear = Integer.parseInt(splitdateinf[0]);
                        int compareday = Integer.parseInt(splitdateinf[2]);
                        // The month in the string is 1-based, so 1 is subtracted for Calendar.
                        int comparemonth = Integer.parseInt(splitdateinf[1]) - 1;
                        int comparedate = compareday - 14;
                        calendar2.set(compareyear, comparemonth, comparedate);
                        Date check_date = calendar2.getTime();
                        String datetocompare = new SimpleDateFormat("yyyy-MM-dd").format(check_date);
                        // true when the candidate maximum lies after the current moment.
                        boolean isDateGreaterThan100 = compareDates(datetocompare);
                        if (isDateGreaterThan100) {

                            // a max date in the future is capped at today
                            Date new_checkdate = Calendar.getInstance().getTime();
                            currentString = new SimpleDateFormat("yyyy-MM-dd").format(new_checkdate);
                            splitdateinf = currentString.split("-");
                            int cyear = Integer.parseInt(splitdateinf[0]);
                            int cdate = Integer.parseInt(splitdateinf[2]);
                            int cmoth = Integer.parseInt(splitdateinf[1]) - 1;
                            calendar2.set(cyear, cmoth, cdate);

                        } else {

                            calendar2.set(compareyear, comparemonth, comparedate);
                        }
                    } else {
                        Date check_date = Calendar.getInstance().getTime();
                        currentString = new SimpleDateFormat("yyyy-MM-dd").format(check_date);
                        splitdateinf = currentString.split("-");
                        int compareyear = Integer.parseInt(splitdateinf[0]);
                        int compareday = Integer.parseInt(splitdateinf[2]);
                        int comparemonth = Integer.parseInt(splitdateinf[1]) - 1;
                        int comparedate = compareday - 14;
                        calendar2.set(compareyear, comparemonth, comparedate);
                    }
                }

                // Applied for every type. For types other than infant, it is the shared date built
                // above.
                dialog.getDatePicker().setMaxDate(calendar2.getTime().getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Building without showing lets a caller prepare the bounds without opening the
            // picker.
            if (!onCreateView) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts dp to pixels using display density, rounding half up. For example, 15 dp at density
     * 2.0 gives 30, and at 1.5 gives 22.5, which rounds to 23.
     */
    private int dpToPx(int dp) {
        float density = context1.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Parses a "yyyy-MM-dd" string as midnight of that day and reports whether it is after now. A
     * date equal to today is therefore false. The result is also kept in isAllow.
     */
    private boolean compareDates(String mon) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date currentDate = new Date();
            Date selectedDate = dateFormat.parse(mon);
            isAllow = selectedDate.after(currentDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAllow;
    }

    /**
     * Returns the adapter's list itself, so the caller reads the models with every edit made in
     * the rows.
     */
    public List<PassangerDetailModel> getListData() {
        return listdata;
    }

    @Override
    public int getItemCount() {
        // One row per model. Row count changes need a notify call on this adapter to show.
        return listdata.size();
    }

    /**
     * Looks each row's views up once when the row is inflated. Binds then reuse them without
     * calling findViewById again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final Spinner titlespinner, spinnernationality, travelwithspinner;
        final EditText fname, lname, edit_dob, natinality_text;
        final TextView travelwithfielderrorText, travelwithfielderrorText1, travelwith_fieldRequired, add_infant_to, selected_infantPassenger_amount;
        final RelativeLayout travelwithfielderrorTextView, travelwithfielderrorTextView1, passengerView_layout;
        final ImageView deleteImage, edit_icon;
        final TextView infantPassengerName,travelWith_Text;
        LinearLayout travelwithdropdown, addInfant_passenger_drop_down_view;
        final ImageView dropButtonUpImage;
        LinearLayout selected_Infant_passengerName_layout;
        final ImageView add_plus_button_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            passengerView_layout = (RelativeLayout) itemView.findViewById(R.id.passengerView_layout);
            addInfant_passenger_drop_down_view = (LinearLayout) itemView.findViewById(R.id.addInfant_passenger_drop_down_view);
            add_plus_button_icon = (ImageView) itemView.findViewById(R.id.add_View_button);
            edit_icon = (ImageView) itemView.findViewById(R.id.edit_icon);
            dropButtonUpImage = (ImageView) itemView.findViewById(R.id.dropButtonUpImage);
            selected_Infant_passengerName_layout = (LinearLayout) itemView.findViewById(R.id.selected_Infant_passengerName_layout);
            add_infant_to = (TextView) itemView.findViewById(R.id.add_infant_to);
            selected_infantPassenger_amount = (TextView) itemView.findViewById(R.id.selected_infantPassenger_amount);
            travelwith_fieldRequired = itemView.findViewById(R.id.travelwith_fieldRequired);
            travelwithdropdown = (LinearLayout) itemView.findViewById(R.id.travelwithdropdown);
            travelwithspinner = (Spinner) itemView.findViewById(R.id.travelwithspinner);
            travelwithfielderrorTextView = (RelativeLayout) itemView.findViewById(R.id.travelwithfielderrorTextView);
            travelwithfielderrorTextView1 = (RelativeLayout) itemView.findViewById(R.id.travelwithfielderrorTextView1);
            travelwithfielderrorText = itemView.findViewById(R.id.travelwithfielderrorText);
            travelwithfielderrorText1 = itemView.findViewById(R.id.travelwithfielderrorText1);
            titlespinner = (Spinner) itemView.findViewById(R.id.titlespinner);
            fname = (EditText) itemView.findViewById(R.id.fname);
            lname = (EditText) itemView.findViewById(R.id.lname);
            spinnernationality = (Spinner) itemView.findViewById(R.id.spinnernationality);
            natinality_text = (EditText) itemView.findViewById(R.id.natinality_text);
            edit_dob = (EditText) itemView.findViewById(R.id.edit_dob);
            infantPassengerName = itemView.findViewById(R.id.infantPassengerName);
            deleteImage = itemView.findViewById(R.id.deleteImage);
            travelWith_Text = itemView.findViewById(R.id.travelWith_Text);
        }
    }


}
