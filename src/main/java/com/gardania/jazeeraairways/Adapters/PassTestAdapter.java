/*
 * Binds one expandable card per PCRModel and sends edits to PassengerTestActivity by adapter
 * position; the activity changes the shared list and asks for rebinds. Each bind rebuilds the card
 * from the model: the document spinner, address fields, lock state (from edit status and the save
 * flag), tick, and open or closed look (from close status). Listeners are cleared before state is
 * set, so values written during a bind are not reported as user changes. This adapter writes the
 * model directly only for the document type, the address fields on Save, and the save flag on
 * edit.
 */
package com.gardania.jazeeraairways.Adapters;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.PassengerTestActivity;
import com.gardania.jazeeraairways.Models.PCRModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

/**
 * Editable list of the passengers who can book a PCR test: the tick that adds the test for the
 * passenger, the document (civil ID or passport) with its number, and the area picked from the
 * test areas. The activity keeps the list and its totals; this adapter hands it each change. Rows
 * bought earlier (edit status 2) show their details without letting them be changed.
 */
public class PassTestAdapter extends RecyclerView.Adapter<PassTestAdapter.ViewHolder> {
    /**
     * Also the context for inflating, strings and colours; every change leaves the adapter through
     * its methods.
     */
    private final PassengerTestActivity activity;
    /**
     * Shared with the activity, which changes it; each bind reads the row's model from it afresh.
     */
    private final List<PCRModel> arrayList;

    public PassTestAdapter(PassengerTestActivity activity, List<PCRModel> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the activity rather than the parent's context, so rows take the activity's
        // theme.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_pcrt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AppController.getInstance().loadFonts();
        holder.row_pcrt_name_tv.setTypeface(AppController.regularFont);
        holder.row_pcrt_price_tv.setTypeface(AppController.mediumFont);

        final PCRModel model = arrayList.get(position);
        // The same price is set in the header and in the open card's footer. Only the header copy
        // is hidden while the card is open.
        holder.row_pcrt_price_tv.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(model.getPrice())));
        holder.row_pcrt_price_bot_tv.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(model.getPrice())));
        holder.row_pcrt_name_tv.setText(model.getPass_name());
        // Passenger numbers count from 1 by row position, so they shift when a row before them is
        // removed.
        holder.row_pcrt_ad_tv.setText(activity.getResources().getString(R.string.passenger) + "" + "  " + (position + 1));
        // The city spinner is always hidden; the area is picked through the area field instead.
        holder.row_pcrt_city_sp.setVisibility(View.GONE);

        // Document types in the order of the note the activity sends: 0 is the civil ID ("C"), 1
        // the passport ("P").
        List<String> documentTypes = new ArrayList<>();
        documentTypes.add(activity.getString(R.string.civil_id_number));
        documentTypes.add(activity.getString(R.string.passport_number));
        ArrayAdapter<String> documentAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, documentTypes);
        documentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Cleared before setAdapter and setSelection, so the listener left from the holder's
        // previous row cannot write this row's selection into that other model.
        holder.row_pcrt_doc_sp.setOnItemSelectedListener(null);
        holder.row_pcrt_doc_sp.setAdapter(documentAdapter);
        // Any document type other than 1 shows as the civil ID, so 0 or an unknown value selects
        // index 0.
        holder.row_pcrt_doc_sp.setSelection(model.getDoc_type() == 1 ? 1 : 0);
        holder.row_pcrt_doc_label_tv.setText(documentTypes.get(model.getDoc_type() == 1 ? 1 : 0));
        holder.row_pcrt_doc_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int spinnerPos, long id) {
                // Stores the spinner index as the document type, so the model follows the order of
                // the list above.
                model.setDoc_type(spinnerPos);
                holder.row_pcrt_doc_label_tv.setText(documentTypes.get(spinnerPos));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Filled from the model. The focus listener below compares the field with the model, so
        // text set here never counts as an edit.
        holder.row_pcrt_civ_id_et.setText(model.getDoc_number());
        holder.row_pcrt_area_et.setText(model.getArea());
        holder.row_pcrt_town_et.setText(model.getCity());
        holder.row_pcrt_block_et.setText(model.getBlock_number());
        holder.row_pcrt_street_et.setText(model.getStreet());
        holder.row_pcrt_build_no_et.setText(model.getHouse_number());

        // Edit status 2 locks everything, the tick included. A saved row is locked only until the
        // edit icon clears its save flag.
        boolean boughtEarlier = model.getEditstatus() == 2;
        // Saved or bought details are shown locked; the edit icon unlocks saved ones.
        boolean editable = !boughtEarlier && !model.isSave();
        holder.row_pcrt_civ_id_et.setEnabled(editable);
        holder.row_pcrt_doc_sp.setEnabled(editable);
        holder.row_pcrt_area_et.setEnabled(editable);
        holder.row_pcrt_town_et.setEnabled(editable);
        holder.row_pcrt_block_et.setEnabled(editable);
        holder.row_pcrt_street_et.setEnabled(editable);
        holder.row_pcrt_build_no_et.setEnabled(editable);
        holder.row_pcrt_save_btn.setVisibility(editable ? View.VISIBLE : View.GONE);
        // Three states: an editable row shows Save; a saved row shows edit and delete; a row
        // bought earlier shows delete only.
        holder.row_pcrt_edit_iv.setVisibility(!boughtEarlier && model.isSave() ? View.VISIBLE : View.GONE);
        holder.row_pcrt_del_iv.setVisibility(model.isSave() || boughtEarlier ? View.VISIBLE : View.GONE);
        holder.row_pcrt_id_tv.setText(model.getDoc_number());

        holder.row_pcrt_check_cb.setOnCheckedChangeListener(null);
        holder.row_pcrt_check_cb.setChecked(model.getCheckStatus() == 1);
        holder.row_pcrt_check_cb.setEnabled(!boughtEarlier);
        holder.row_pcrt_check_cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a change made while the box is pressed goes on, so setChecked from a bind is
            // not reported.
            if (!buttonView.isPressed()) {
                return;
            }
            // checkPcrAvail reads the row's state before the change, so it is asked first; a
            // refused tick is put back.
            if (activity.checkPcrAvail(holder.getAdapterPosition())) {
                // The position is read when the tick happens and passed to the activity with the
                // new state.
                activity.setCheckboxStatus(holder.getAdapterPosition(), isChecked);
            } else {
                buttonView.setChecked(!isChecked);
            }
        });

        // The number typed is kept in the row when the field loses focus, so the activity's
        // check before the sale sees it even without Save.
        holder.row_pcrt_civ_id_et.setOnFocusChangeListener((view, hasFocus) -> {
            // Sends only a real change, and never while the row has no position. Unlike Save, it
            // passes the number, spinner index and position without an area.
            if (!hasFocus && holder.getAdapterPosition() != RecyclerView.NO_POSITION
                    && !holder.row_pcrt_civ_id_et.getText().toString().trim().equals(model.getDoc_number())) {
                activity.saveUserDetails(holder.row_pcrt_civ_id_et.getText().toString().trim(), holder.row_pcrt_doc_sp.getSelectedItemPosition(), holder.getAdapterPosition());
            }
        });

        // The area is chosen from the test areas; the activity writes it back into the row.
        holder.row_pcrt_area_et.setFocusable(false);
        holder.row_pcrt_area_et.setOnClickListener(view -> activity.selCity(holder.getAdapterPosition()));

        holder.row_pcrt_save_btn.setOnClickListener(view -> {
            String docNumber = holder.row_pcrt_civ_id_et.getText().toString().trim();
            String area = holder.row_pcrt_area_et.getText().toString().trim();
            // Checked in order, document number then area. The first empty one shows a toast, and
            // nothing is written.
            if (docNumber.isEmpty()) {
                Toast.makeText(activity, activity.getString(R.string.please_select_civil), Toast.LENGTH_SHORT).show();
            } else if (area.isEmpty()) {
                Toast.makeText(activity, activity.getString(R.string.please_select_area), Toast.LENGTH_SHORT).show();
            } else {
                // Town, block, street and house number go straight into the model. The area,
                // document number and type go through the activity.
                model.setCity(holder.row_pcrt_town_et.getText().toString().trim());
                model.setBlock_number(holder.row_pcrt_block_et.getText().toString().trim());
                model.setStreet(holder.row_pcrt_street_et.getText().toString().trim());
                model.setHouse_number(holder.row_pcrt_build_no_et.getText().toString().trim());
                activity.saveUserDetails(area, docNumber, holder.row_pcrt_doc_sp.getSelectedItemPosition(), holder.getAdapterPosition());
            }
        });

        holder.row_pcrt_edit_iv.setOnClickListener(view -> {
            // Clearing the save flag and rebinding unlocks the fields and shows Save, while hiding
            // both the edit and delete icons.
            model.setSave(false);
            notifyItemChanged(holder.getAdapterPosition());
        });

        // Sends the passenger key along with the current position; the activity removes the row
        // and notifies the list.
        holder.row_pcrt_del_iv.setOnClickListener(view -> activity.deleteData(model.getPasskey(), holder.getAdapterPosition()));

        // Open and closed come from the row (close status 0 is open), so only one row stays open
        // at a time through the activity's updateOpen.
        boolean open = model.getCloseStatus() == 0;
        holder.row_pcrt_drop_ll.setVisibility(open ? View.VISIBLE : View.GONE);
        // 180 degrees turns the arrow over while open; 360 equals 0, the closed look.
        holder.row_pcrt_drop_iv.setRotation(open ? 180f : 360f);
        // Open cards get the blue header with white text and icons; closed ones get the light
        // panel with dark blue.
        holder.row_pcrt_title_ll.setBackgroundDrawable(ContextCompat.getDrawable(activity, open ? R.drawable.rectangular_blue : R.drawable.rectangular_panel_light));
        // While open, the header's price and document number are hidden, since the card body shows
        // them.
        holder.row_pcrt_price_tv.setVisibility(open ? View.GONE : View.VISIBLE);
        holder.row_pcrt_id_tv.setVisibility(open ? View.GONE : View.VISIBLE);
        int titleColour = open ? R.color.white : R.color.colorDarkBlue;
        holder.row_pcrt_ad_tv.setTextColor(activity.getResources().getColor(titleColour));
        holder.row_pcrt_name_tv.setTextColor(activity.getResources().getColor(titleColour));
        holder.row_pcrt_drop_iv.setColorFilter(ContextCompat.getColor(activity, open ? R.color.colorwhite : R.color.colorDarkBlue), PorterDuff.Mode.MULTIPLY);
        holder.row_pcrt_pass_iv.setColorFilter(ContextCompat.getColor(activity, open ? R.color.colorwhite : R.color.colorDarkBlue), PorterDuff.Mode.MULTIPLY);
        // Passes 0 for an open card and 1 for a closed one, which is the row's current close
        // status when that is 0 or 1. What changes is left to updateOpen.
        holder.row_pcrt_title_ll.setOnClickListener(view -> activity.updateOpen(holder.getAdapterPosition(), open ? 0 : 1));
    }

    @Override
    public int getItemCount() {
        // The count follows the activity's list, so adds and removes there need a notify call on
        // this adapter.
        return arrayList.size();
    }

    /**
     * An inner, not static, class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView row_pcrt_name_tv, row_pcrt_price_tv;
        LinearLayout row_pcrt_drop_ll, row_pcrt_title_ll;
        ImageView row_pcrt_drop_iv;
        TextView row_pcrt_ad_tv;
        EditText row_pcrt_town_et, row_pcrt_build_no_et, row_pcrt_street_et, row_pcrt_block_et, row_pcrt_area_et, row_pcrt_civ_id_et;
        Button row_pcrt_save_btn;
        TextView row_pcrt_price_bot_tv, row_pcrt_id_tv;
        ImageView row_pcrt_pass_iv;
        AppCompatCheckBox row_pcrt_check_cb;
        Spinner row_pcrt_doc_sp;
        ImageView row_pcrt_del_iv, row_pcrt_edit_iv;
        TextView row_pcrt_doc_label_tv;
        /**
         * Looked up only so that bind can hide it.
         */
        Spinner row_pcrt_city_sp;

        ViewHolder(View view) {
            super(view);
            row_pcrt_name_tv = view.findViewById(R.id.row_pcrt_name_tv);
            row_pcrt_price_tv = view.findViewById(R.id.row_pcrt_price_tv);
            row_pcrt_drop_ll = view.findViewById(R.id.row_pcrt_drop_ll);
            row_pcrt_title_ll = view.findViewById(R.id.row_pcrt_title_ll);
            row_pcrt_drop_iv = view.findViewById(R.id.row_pcrt_drop_iv);
            row_pcrt_ad_tv = view.findViewById(R.id.row_pcrt_ad_tv);
            row_pcrt_town_et = view.findViewById(R.id.row_pcrt_town_et);
            row_pcrt_build_no_et = view.findViewById(R.id.row_pcrt_build_no_et);
            row_pcrt_street_et = view.findViewById(R.id.row_pcrt_street_et);
            row_pcrt_block_et = view.findViewById(R.id.row_pcrt_block_et);
            row_pcrt_area_et = view.findViewById(R.id.row_pcrt_area_et);
            row_pcrt_civ_id_et = view.findViewById(R.id.row_pcrt_civ_id_et);
            row_pcrt_save_btn = view.findViewById(R.id.row_pcrt_save_btn);
            row_pcrt_price_bot_tv = view.findViewById(R.id.row_pcrt_price_bot_tv);
            row_pcrt_id_tv = view.findViewById(R.id.row_pcrt_id_tv);
            row_pcrt_pass_iv = view.findViewById(R.id.row_pcrt_pass_iv);
            row_pcrt_check_cb = view.findViewById(R.id.row_pcrt_check_cb);
            row_pcrt_doc_sp = view.findViewById(R.id.row_pcrt_doc_sp);
            row_pcrt_del_iv = view.findViewById(R.id.row_pcrt_del_iv);
            row_pcrt_edit_iv = view.findViewById(R.id.row_pcrt_edit_iv);
            row_pcrt_doc_label_tv = view.findViewById(R.id.row_pcrt_doc_label_tv);
            row_pcrt_city_sp = view.findViewById(R.id.row_pcrt_city_sp);
        }
    }
}
