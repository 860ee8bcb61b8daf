/*
 * Shows one row per journey from SeatDeleteJourneyDetailsModel, each with a check box and an
 * infant-count spinner, and keeps an external remove button in step with the user's picks. Ticking
 * a row writes isJourneyChecked into its model and shows the green border, the tick mark and the
 * spinner. Choosing any spinner entry other than the first parses it into selectedInfantCount.
 * After each of these changes, and after each bind, removeSeatButtonClickingAction scans the whole
 * list and enables the button only if some checked journey has a non-zero count. The models are
 * changed in place, so the caller reads the picks back from the list it passed in.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.SeatDeleteJourneyDetailsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

public class DeleteSeatJourneyDetailsAdapter extends RecyclerView.Adapter<DeleteSeatJourneyDetailsAdapter.ViewHolder> {

    /**
     * Replaced by the constructor's list, which is then used by reference.
     */
    List<SeatDeleteJourneyDetailsModel> listData = new ArrayList<>();
    Context context;
    /**
     * Owned by the caller; this adapter only toggles its enabled state and its background.
     */
    CustomTextView removeSeatSelection;
    /**
     * Reassigned on each bind and in onItemSelected, so it only ever holds some row's infant list.
     */
    List<String> numberOfInfants = new ArrayList<>();


    public DeleteSeatJourneyDetailsAdapter(Context context, List<SeatDeleteJourneyDetailsModel> list,CustomTextView removeSeatSelection) {
        this.context = context;
        this.listData = list;
        this.removeSeatSelection = removeSeatSelection;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.journey_details_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {

        // The typefaces are read from AppController's static fields and are not loaded here, so
        // they are whatever was loaded earlier.
        viewHolder.journey_details.setTypeface(AppController.mediumFont);
        viewHolder.add_to_departing_flight_text.setTypeface(AppController.mediumFont);

        viewHolder.journey_details.setText(listData.get(position).JourneyDetails);
        viewHolder.add_to_departing_flight_text.setText(listData.get(position).journeyName);

        try{
            // This field is shared by all rows, so the last bound row's list is what it holds.
            // getDropDownView reads the items of its own adapter, and the onItemSelected handler
            // reloads the field per row before use.
            numberOfInfants = new ArrayList<>();
            numberOfInfants = listData.get(position).infantList;
            // A raw ArrayAdapter over the journey's infant list; item 0 is treated as a hint and
            // is never parsed as a number.
            ArrayAdapter noOfPassengerAdapter = new ArrayAdapter (context, R.layout.spinner_rows, numberOfInfants) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    return super.getView(position, convertView, parent);
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    // The drop-down row comes from custom_spinner_items, set below, and must
                    // contain a spinnertext view, or setTypeface throws; the text is then set
                    // again from this adapter's own item.
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView spinnertext = (TextView) view.findViewById(R.id.spinnertext);
                    spinnertext.setTypeface(AppController.regularFont);

                    if(position == 0){
                        spinnertext.setTextColor(context.getResources().getColor(R.color.light_black));
                    }else {
                        spinnertext.setTextColor(context.getResources().getColor(R.color.colorDarkBlue));
                    }
                    try{
                        spinnertext.setText((String) getItem(position));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return view;
                }
                @Override
                public boolean isEnabled(int position) {
                    // Disabling index 0 keeps the hint from being picked in the drop-down, so a
                    // user pick only ever stores a count parsed from a later entry.
                    if (position == 0) {
                        return false;
                    }
                    return true;
                }
            };
            noOfPassengerAdapter.setDropDownViewResource(R.layout.custom_spinner_items);
            viewHolder.numberOfInfantsSpinner.setAdapter(noOfPassengerAdapter);
            // Each bind starts the spinner on the hint entry.
            viewHolder.numberOfInfantsSpinner.setSelection(0);
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            viewHolder.numberOfInfantsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                    // The selected row must contain spinnertext. At pos 0 only the colour changes,
                    // and the model and the button are left alone.
                    TextView spinnertext = (TextView) view.findViewById(R.id.spinnertext);
                    spinnertext.setTypeface(AppController.regularFont);
                    numberOfInfants = listData.get(viewHolder.getAdapterPosition()).infantList;
                    if(pos != 0) {
                        spinnertext.setText(numberOfInfants.get(pos));
                       // The chosen text is parsed as a whole number, so picking an entry "2" sets
                       // selectedInfantCount to 2, and then the button state is re-evaluated.
                       listData.get(position).selectedInfantCount = Integer.parseInt(numberOfInfants.get(pos));
                        removeSeatButtonClickingAction();
                    }
                    if (pos == 0) {
                        spinnertext.setTextColor(context.getResources().getColor(R.color.chooseAdultGrayColor));
                    } else {
                        spinnertext.setTextColor(context.getResources().getColor(R.color.colorDarkBlue));
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        // Setting a listener makes the layout clickable, so taps on it are consumed and do
        // nothing.
        viewHolder.joureny_details_layout.setOnClickListener(view -> {
        });

        // The listener replaces the one of the row bound before. The tick is then set from the
        // model, so a recycled row shows this journey's state; a change runs the listener, which
        // sets the border, tick mark and drop-down to match.
        viewHolder.checkimg.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // Setting the box to the value it already holds does not fire the listener again, so
            // these calls cannot loop.
            if(isChecked){
                listData.get(position).isJourneyChecked = true;
                viewHolder.checkimg.setChecked(true);
                viewHolder.joureny_details_layout.setBackground(context.getResources().getDrawable(R.drawable.rectangular_greencolor_border));
                viewHolder.greenTickMark.setVisibility(View.VISIBLE);
                viewHolder.numberOfInfantsDropDown.setVisibility(View.VISIBLE);
            }else{
                listData.get(position).isJourneyChecked = false;
                viewHolder.checkimg.setChecked(false);
                viewHolder.joureny_details_layout.setBackground(context.getResources().getDrawable(R.drawable.white_background_border));
                viewHolder.greenTickMark.setVisibility(View.GONE);
                viewHolder.numberOfInfantsDropDown.setVisibility(View.GONE);
            }
            removeSeatButtonClickingAction();
        });
        // Binding sets the box from the model; when that differs from the view's current state,
        // the listener above runs and restyles the row.
        viewHolder.checkimg.setChecked(listData.get(position).isJourneyChecked);
        // Runs even when no tick change fired, so the button reflects the whole list after every
        // bind.
        removeSeatButtonClickingAction();
    }

    /**
     * For example, journey A checked with count 0 and journey B unchecked with count 1 leave the
     * button disabled, and checking B then enables it; an empty list also leaves it disabled.
     */
    private void removeSeatButtonClickingAction(){
        // Becomes true as soon as one checked journey has a count other than zero, and stays true
        // for the rest of the scan.
        boolean allSeatsNotZeroFlag = false;

        for(SeatDeleteJourneyDetailsModel  journeyDetailsModel : listData){
            if(journeyDetailsModel.isJourneyChecked ){
                if(journeyDetailsModel.selectedInfantCount != 0) {
                    allSeatsNotZeroFlag = true;
                }
            }
        }

        // Each branch sets both the enabled flag and the background, so the button's look always
        // matches whether it can be pressed.
        if(!allSeatsNotZeroFlag){
            removeSeatSelection.setEnabled(false);
            removeSeatSelection.setBackground(context.getResources().getDrawable(R.drawable.btn_confirm_disabled_shape));
        }else{
            removeSeatSelection.setEnabled(true);
            removeSeatSelection.setBackground(context.getResources().getDrawable(R.drawable.insurance_dialog_btn_bg));
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        LinearLayout joureny_details_layout;
        TextView journey_details;
        TextView add_to_departing_flight_text;
        CheckBox checkimg;
        ImageView greenTickMark;
        LinearLayout numberOfInfantsDropDown;
        Spinner numberOfInfantsSpinner;

        ViewHolder(View itemView) {
            super(itemView);

            joureny_details_layout = (LinearLayout) itemView.findViewById(R.id.joureny_details_layout);
            checkimg = (CheckBox) itemView.findViewById(R.id.checkimg);
            journey_details = (TextView) itemView.findViewById(R.id.journey_details);
            add_to_departing_flight_text = (TextView) itemView.findViewById(R.id.add_to_departing_flight_text);
            greenTickMark = (ImageView) itemView.findViewById(R.id.greenTickMark);
            numberOfInfantsDropDown = (LinearLayout) itemView.findViewById(R.id.numberOfInfantsDropDown);
            numberOfInfantsSpinner = (Spinner) itemView.findViewById(R.id.numberOfInfantsSpinner);
        }

    }
}
