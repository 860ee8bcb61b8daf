/*
 * Each bind reads one TripsDetailModel for name, status and selection, and the CheckinAddModel at
 * the same index for contact values. The adapter writes the selection into the model and into
 * passkeylist itself, but contact edits reach addList only through the activity's updatelData.
 * Listeners are detached before a row's values are set and attached again afterwards, so filling a
 * recycled row sends no updates for the wrong passenger. A tick or untick rebinds the row to show
 * or hide its contact fields, and recomputes the activity's select-all box.
 */
package com.gardania.jazeeraairways.Adapters;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.CheckinMultiplePassangersActivity;
import com.gardania.jazeeraairways.Models.CheckinAddModel;
import com.gardania.jazeeraairways.Models.CountrySpinnerModel;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;

/**
 * Passenger rows of the check-in selection: a box to pick the passenger and, for a picked
 * passenger, the contact email, area code and mobile number. The rows of listdata and addList are
 * matched by index. Every typed value goes back to the activity through updatelData, and the
 * picked passengers are kept in the activity's passkeylist.
 */
public class CheckinAdapter extends RecyclerView.Adapter<CheckinAdapter.ViewHolder> {
    /**
     * Used for strings, the database and the spinner adapters; activity is used for passkeylist,
     * selectall and the update callbacks.
     */
    private final CheckinMultiplePassangersActivity context;
    /**
     * Not final because notifyAdapter swaps it.
     */
    private ArrayList<TripsDetailModel> listdata;
    /**
     * Indexed like listdata; a row whose index is outside this list gets no contact fields wired.
     */
    private final ArrayList<CheckinAddModel> addList;
    private final CheckinMultiplePassangersActivity activity;
    /**
     * Area codes for the spinner; index 0 is the hint row, the others read "+" and the code.
     */
    private final ArrayList<CountrySpinnerModel> areaCodeList = new ArrayList<>();

    /**
     * type: 1 first build, 2 rebuilt after "select all", 3 rebuilt after the contact details were reset.
     */
    public CheckinAdapter(CheckinMultiplePassangersActivity context, ArrayList<TripsDetailModel> listdata,
                          ArrayList<CheckinAddModel> addList, CheckinMultiplePassangersActivity activity, int type) {
        this.context = context;
        this.listdata = listdata;
        this.addList = addList;
        this.activity = activity;
        // Read once per adapter from the local database; if the read fails, only the hint row
        // remains.
        loadAreaCodes();
        // "Select all" changes the selection of the rows directly, so the list of picked
        // passengers is rebuilt from the rows.
        if (type == 2) {
            activity.passkeylist.clear();
            for (TripsDetailModel model : listdata) {
                if (model.isSelected()) {
                    activity.passkeylist.add(model);
                }
            }
        }
    }

    /**
     * Replaces the rows, for example after the check-in requirements marked restricted
     * passengers.
     */
    public void notifyAdapter(ArrayList<TripsDetailModel> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    /**
     * Fills the booking's contact email into every row that has no email yet; typed emails are
     * kept.
     */
    public void updateCont(String email) {
        if (TextUtils.isEmpty(email)) {
            return;
        }
        for (CheckinAddModel addModel : addList) {
            // Only rows with an empty or null email change; for example, with three rows and one
            // email already typed, the other two get the booking email.
            if (TextUtils.isEmpty(addModel.getEamil())) {
                addModel.setEamil(email);
            }
        }
        notifyDataSetChanged();
    }

    private void loadAreaCodes() {
        CountrySpinnerModel hint = new CountrySpinnerModel();
        hint.setSpinnervalue(context.getString(R.string.codee));
        areaCodeList.add(hint);
        try {
            Cursor cursor = new MyDatabaseHelper(context).getAreacodes();
            // An empty cursor leaves only the hint row.
            if (cursor.moveToFirst()) {
                do {
                    CountrySpinnerModel model = new CountrySpinnerModel();
                    String code = cursor.getString(cursor.getColumnIndex(MyDatabaseHelper.COL_ISD_CODE));
                    // Only the display text gets the "+"; the stored code stays bare, and
                    // areaCodeIndex compares bare codes. For example, code 44 is shown as +44.
                    model.setSpinnervalue("+" + code);
                    model.setSpinnercode(code);
                    areaCodeList.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_in_adapter_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TripsDetailModel model = listdata.get(position);
        AppController.getInstance().loadFonts();
        holder.firstname.setTypeface(AppController.mediumFont);
        holder.lastname.setTypeface(AppController.mediumFont);
        holder.firstname.setText(model.getFirstname());
        holder.lastname.setText(model.getLastname());

        boolean isCheckedIn = "CheckedIn".equalsIgnoreCase(model.liftstatus);
        // A row counts as restricted by either the model flag or a restrict lift status.
        boolean isRestricted = model.isRestricted || "restrict".equalsIgnoreCase(model.liftstatus);
        holder.checkin_adapter_status_ll.setVisibility(isCheckedIn ? View.VISIBLE : View.GONE);
        holder.textView.setText(isCheckedIn ? context.getString(R.string.checked_in) : "");
        holder.alert.setVisibility(isRestricted ? View.VISIBLE : View.GONE);

        boolean selectable = isSelectable(model);
        // Detaching first stops setChecked from running the previous passenger's listener on a
        // recycled row.
        holder.checkimg.setOnCheckedChangeListener(null);
        holder.checkimg.setEnabled(selectable);
        // A row that cannot be picked is always shown unticked, whatever its selected flag says.
        holder.checkimg.setChecked(selectable && model.isSelected());
        holder.checkimg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            model.setSelected(isChecked);
            if (isChecked) {
                activity.passkeylist.add(model);
            } else {
                // Walks backwards and compares by identity, so every entry of this model is
                // removed and the indexes stay valid during removal.
                for (int i = activity.passkeylist.size() - 1; i >= 0; i--) {
                    if (activity.passkeylist.get(i) == model) {
                        activity.passkeylist.remove(i);
                    }
                }
            }
            // The select-all box follows the rows: it is ticked only when every pickable row is
            // ticked.
            activity.selectall.setChecked(isAllSelected());
            // Rebinding the row shows or hides its contact fields for the new state.
            notifyItemChanged(holder.getAdapterPosition());
        });

        // Contact details are asked only of picked passengers; OTS passengers take no contact.
        boolean askContact = selectable && model.isSelected() && !"OTS".equalsIgnoreCase(model.getPasstype());
        holder.addressLayout.setVisibility(askContact ? View.VISIBLE : View.GONE);
        // Rows past the end of addList keep their name and box but get no contact wiring.
        if (position >= addList.size()) {
            return;
        }
        final CheckinAddModel addModel = addList.get(position);
        // The activity's checks skip OTS rows by this type, so it is kept with the contact row.
        addModel.setPassType(model.getPasstype());

        // The old watchers are removed before setText, so filling in the stored values is not
        // reported as typing, and a recycled row's watcher cannot write into another passenger's
        // row.
        holder.check_in_email_et.removeTextChangedListener(holder.emailWatcher);
        holder.check_in_mob_et.removeTextChangedListener(holder.mobileWatcher);
        holder.check_in_email_et.setText(addModel.getEamil());
        holder.check_in_mob_et.setText(addModel.getMobno());
        holder.emailWatcher = new RowWatcher(holder, 1, model);
        holder.mobileWatcher = new RowWatcher(holder, 2, model);
        holder.check_in_email_et.addTextChangedListener(holder.emailWatcher);
        holder.check_in_mob_et.addTextChangedListener(holder.mobileWatcher);

        // An empty code shows the hint text; otherwise the stored bare code is shown with a "+".
        if (TextUtils.isEmpty(addModel.getArea_code())) {
            holder.area1.setText(context.getString(R.string.codee));
        } else {
            holder.area1.setText("+" + addModel.getArea_code());
        }
        // Passes the row's position at tap time, so the activity's picker updates the right row.
        holder.area1.setOnClickListener(v -> activity.selNational(holder.getAdapterPosition()));

        // The listener is cleared while a new spinner adapter and the stored selection are set.
        holder.checkin_spinner.setOnItemSelectedListener(null);
        holder.checkin_spinner.setAdapter(new CountryAdapterCheckIn(context, R.layout.spinner_rows_checkin, areaCodeList));
        // A code chosen on the country screen is shown selected here; selecting it also records
        // its spinner position, which the activity's validation asks for.
        holder.checkin_spinner.setSelection(areaCodeIndex(addModel.getArea_code()), false);
        holder.checkin_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int spinnerPosition, long id) {
                int pos = holder.getAdapterPosition();
                // Position 0 is the hint row and never reaches the activity; kind 3 marks an
                // area-code update.
                if (spinnerPosition > 0 && pos != RecyclerView.NO_POSITION) {
                    String code = areaCodeList.get(spinnerPosition).getSpinnercode();
                    activity.updatelData(pos, code, 3, spinnerPosition, model.getPasstype());
                    holder.area1.setText("+" + code);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // When the stored code matched a spinner row but no spinner position has been recorded
        // yet, that position is sent now; for example, a code found at index 5 sends 5 along with
        // the code.
        if (addModel.getSpin_pos() == 0 && holder.checkin_spinner.getSelectedItemPosition() > 0) {
            activity.updatelData(position, addModel.getArea_code(), 3, holder.checkin_spinner.getSelectedItemPosition(), model.getPasstype());
        }
    }

    private int areaCodeIndex(String code) {
        if (!TextUtils.isEmpty(code)) {
            // Index 0 is skipped as the hint, so 0 also means "not found"; an empty or unknown
            // code gives 0.
            for (int i = 1; i < areaCodeList.size(); i++) {
                if (code.equals(areaCodeList.get(i).getSpinnercode())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Passengers already checked in, restricted or travelling as infants cannot be picked.
     */
    private static boolean isSelectable(TripsDetailModel model) {
        // Checks both the lift status and the isRestricted flag, the same two sources
        // onBindViewHolder uses for the alert icon.
        return !"CheckedIn".equalsIgnoreCase(model.liftstatus) && !"restrict".equalsIgnoreCase(model.liftstatus)
                && !model.isRestricted && !model.isInfant();
    }

    /**
     * True when every passenger that can be picked is picked, and there is at least one.
     */
    private boolean isAllSelected() {
        // With no pickable passengers this returns false, so select-all stays unticked for a list
        // of only checked-in, restricted or infant rows.
        boolean any = false;
        for (TripsDetailModel model : listdata) {
            if (isSelectable(model)) {
                if (!model.isSelected()) {
                    return false;
                }
                any = true;
            }
        }
        return any;
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Sends the typed email (kind 1) or mobile number (kind 2) of one row to the activity.
     */
    private class RowWatcher implements TextWatcher {
        private final ViewHolder holder;
        private final int kind;
        private final TripsDetailModel model;

        RowWatcher(ViewHolder holder, int kind, TripsDetailModel model) {
            this.holder = holder;
            this.kind = kind;
            this.model = model;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The position is read when the text changes, and rows outside addList are skipped;
            // each edit is sent trimmed, together with the row's stored spinner position.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && pos < addList.size()) {
                activity.updatelData(pos, s.toString().trim(), kind, addList.get(pos).getSpin_pos(), model.getPasstype());
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout addressLayout, checkin_adapter_status_ll;
        ImageView alert;
        TextView area1, firstname, lastname, textView;
        EditText check_in_email_et, check_in_mob_et;
        CheckBox checkimg;
        Spinner checkin_spinner;
        /**
         * Kept on the holder so the next bind can detach exactly the instances it attached.
         */
        TextWatcher emailWatcher, mobileWatcher;

        ViewHolder(View itemView) {
            super(itemView);
            addressLayout = (LinearLayout) itemView.findViewById(R.id.addressLayout);
            checkin_adapter_status_ll = (LinearLayout) itemView.findViewById(R.id.checkin_adapter_status_ll);
            alert = (ImageView) itemView.findViewById(R.id.alert);
            area1 = (TextView) itemView.findViewById(R.id.area1);
            firstname = (TextView) itemView.findViewById(R.id.firstname);
            lastname = (TextView) itemView.findViewById(R.id.lastname);
            textView = (TextView) itemView.findViewById(R.id.textView);
            check_in_email_et = (EditText) itemView.findViewById(R.id.check_in_email_et);
            check_in_mob_et = (EditText) itemView.findViewById(R.id.check_in_mob_et);
            checkimg = (CheckBox) itemView.findViewById(R.id.checkimg);
            checkin_spinner = (Spinner) itemView.findViewById(R.id.checkin_spinner);
        }
    }
}
