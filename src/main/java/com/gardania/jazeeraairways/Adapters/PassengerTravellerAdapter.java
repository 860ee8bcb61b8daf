/*
 * Shows saved passengers as rows of name, age, pax type and gender, and lets the user toggle which
 * of them fill the booking form. The adapter shares the selectCells list of selected row positions
 * with the PassangerDetailsActivity that supplies it. onBindViewHolder reads that list to set each
 * row's checkbox. A row tap goes to selectedAutoFill, which adds or removes the position and hands
 * the passenger, its new state, its pax type and the updated list to the activity. The context
 * passed in must be that activity, because the tap path casts to it.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.PassangerDetailsActivity;
import com.gardania.jazeeraairways.Models.SavePassengerModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PassengerTravellerAdapter extends RecyclerView.Adapter<PassengerTravellerAdapter.ViewHolder> {
    private final List<SavePassengerModel.GetSavePassengersDatum> listdata;

    private final Context context;
    /**
     * The caller's list is kept as given, not copied, so toggles made here are seen by the
     * activity and by later binds.
     */
    private final ArrayList<Integer> selectCells;

    public PassengerTravellerAdapter(Context context, List<SavePassengerModel.GetSavePassengersDatum> listdata, ArrayList<Integer> selectCells) {
        this.listdata = listdata;
        this.context = context;
        this.selectCells = selectCells;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.passenger_travellers, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // Any failure in parsing the birth date or building the row is caught below, where
            // the recycled row's text, check state and click listener are cleared.
            final SavePassengerModel.GetSavePassengersDatum myListData = listdata.get(position);
            String dateofbirth = myListData.dateOfBirth;
            // The birth date is parsed with the fixed pattern and turned into an age in whole
            // years, which drives both the shown text and the pax type.
            int yearBirthDiff = Utils.calculateAge(Utils.parseToGetDate(dateofbirth, "yyyy-MM-dd'T'HH:mm:ss"));
            String ageInitial = String.valueOf(yearBirthDiff);
            String passType = Utils.paxType(yearBirthDiff);
            // When Utils.paxType gives an empty string, an age of exactly 12 becomes ADT and
            // exactly 2 becomes CHD; any other age keeps the empty type.
            if (passType.isEmpty()) {
                if (yearBirthDiff == 12) {
                    passType = "ADT";
                } else if (yearBirthDiff== 2) {
                    passType = "CHD";
                }
            }
            String tittle = Utils.titleNameWithPax(myListData.title, passType);
            holder.username.setText((tittle + " " + myListData.firstName + " " + myListData.lastName).toUpperCase());
            // For example, age 12 with an empty type from paxType reads "12 Y - ADT - " followed
            // by what Utils.gender gives for the title.
            holder.paxTypeAge.setText(ageInitial + " Y" + " - "+ passType+ " - "+Utils.gender(myListData.title));
            if (selectCells.contains(position)){
                holder.selectPsngrCheckbox.setChecked(true);
            }else {
                holder.selectPsngrCheckbox.setChecked(false);
            }
            // The checkbox only mirrors selectCells: it is disabled and not clickable, so the user
            // changes the selection by tapping the row layout.
            holder.selectPsngrCheckbox.setEnabled(false);
            holder.selectPsngrCheckbox.setClickable(false);

            // The listener keeps the position it was bound with; selectedAutoFill does not notify
            // the adapter, so the checkbox changes only when this row is bound again.
            holder.psngr_layout.setOnClickListener(v -> {
                selectedAutoFill(position);
            });
        } catch (Exception e) {
            e.printStackTrace();
            holder.username.setText("");
            holder.paxTypeAge.setText("");
            holder.selectPsngrCheckbox.setChecked(selectCells.contains(position));
            holder.psngr_layout.setOnClickListener(null);
        }
    }
    /**
     * Works out the pax type as the bind step does, flips the position in selectCells, then calls
     * selTravellerDataFill with isSelected true for an add and false for a remove. An exception,
     * including a failed cast of the context, is only printed, and a list change made before it
     * stays.
     */
    public void selectedAutoFill(int positon) {
        try {
            SavePassengerModel.GetSavePassengersDatum myListData = listdata.get(positon);
            String dateofbirth = myListData.dateOfBirth;
            int yearBirthDiff = Utils.calculateAge(Utils.parseToGetDate(dateofbirth, "yyyy-MM-dd'T'HH:mm:ss"));
            String passType = Utils.paxType(yearBirthDiff);
            if (passType.isEmpty()) {
                if (yearBirthDiff == 12) {
                    passType = "ADT";
                } else if (yearBirthDiff== 2) {
                    passType = "CHD";
                }
            }
            if (passType.isEmpty()) {
                if (yearBirthDiff == 12) {
                    passType = "ADT";
                } else if (yearBirthDiff== 2) {
                    passType = "CHD";
                }
            }

            boolean isSelected = true;
            // Example: with selectCells [0, 3], a tap on row 3 leaves [0] and isSelected false; a
            // tap on row 1 then gives [0, 1] and isSelected true.
            if (selectCells.contains(positon)) {
                isSelected = false;
                for (int i = 0; i < selectCells.size(); i++) {
                    if (selectCells.get(i) == positon) {
                        selectCells.remove(i);
                    }
                }
            } else {
                isSelected = true;
                selectCells.add(positon);

            }
            ((PassangerDetailsActivity) context).selTravellerDataFill(myListData, isSelected,passType,selectCells);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView username;

        final LinearLayout psngr_layout;
        final CheckBox selectPsngrCheckbox;

        final TextView paxTypeAge;

        ViewHolder(View itemView) {
            super(itemView);
            this.username = (TextView) itemView.findViewById(R.id.psngr_name);
            this.selectPsngrCheckbox = (CheckBox) itemView.findViewById(R.id.psngr_checkbox);
            this.paxTypeAge =  (TextView) itemView.findViewById(R.id.psngr_type_age);
            this.psngr_layout = (LinearLayout) itemView.findViewById(R.id.psngr_layout);
        }
    }
}
