/*
 * Shows one row per passenger with a name, a currency-formatted amount and a checkbox, and enables
 * or disables the host activity's apply button as boxes change. Each bind clears the checkbox
 * listener, restores the checked and enabled state from the row's model, then installs a new
 * listener that writes isPassengerChecked and isPassengerUnChecked back into the list. The list,
 * applyBtn and apply_txt are shared with TripAddProductActivity, which can read the flags the
 * listener leaves in the models.
 */
package com.gardania.jazeeraairways.Adapters;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.TripAddProductActivity;
import com.gardania.jazeeraairways.Models.PassengerTripAddProductDetailsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.List;

public class TripAddPassengerRecyclerviewAdapter extends RecyclerView.Adapter<TripAddPassengerRecyclerviewAdapter.ViewHolder> {

    /**
     * Held by reference, so flag changes made here are visible to whoever passed the list in.
     */
    List<PassengerTripAddProductDetailsModel> passengerTripAddProductDetailsList;
    TripAddProductActivity context;
    /**
     * Set to true once any bound row has isBookingFlowSelected, and nothing in this adapter sets
     * it back, so from then on unchecking a box never disables the apply button.
     */
    boolean isBookingFlowSelected = false;

    public TripAddPassengerRecyclerviewAdapter(TripAddProductActivity context, List<PassengerTripAddProductDetailsModel> passengerTripAddProductDetails) {
        this.context = context;
        this.passengerTripAddProductDetailsList = passengerTripAddProductDetails;
    }

    @Override
    public TripAddPassengerRecyclerviewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_add_passenger_details_layout, parent, false);
        return new TripAddPassengerRecyclerviewAdapter.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        TextView passengerName;
        TextView amount;
        CheckBox passenger_Checkbox;


        public ViewHolder(View itemView) {
            super(itemView);


            this.passengerName = (TextView) itemView.findViewById(R.id.passengerName);
            this.amount = (TextView) itemView.findViewById(R.id.amount);
            this.passenger_Checkbox = (CheckBox) itemView.findViewById(R.id.passenger_Checkbox);

        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.passengerName.setTypeface(AppController.regularFont);
        holder.amount.setTypeface(AppController.regularFont);


        holder.passengerName.setText(passengerTripAddProductDetailsList.get(position).passengerName);

        // The amount goes through String.valueOf and Utils.showPrice and is then prefixed with
        // Utils.currency and a space.
        String localAmount = Utils.currency + " " + Utils.showPrice(String.valueOf(passengerTripAddProductDetailsList.get(position).amount));

        holder.amount.setText(localAmount);
        // If either the device locale or the app language is Arabic, the amount aligns to START;
        // other locales keep the layout's gravity.
        if (Utils.devicelocale!=null && Utils.devicelocale.equalsIgnoreCase("ar")){
            holder.amount.setGravity(Gravity.START);
        }else if (Utils.languagelocale!=null && Utils.languagelocale.equalsIgnoreCase("ar")){
            holder.amount.setGravity(Gravity.START);
        }

        // Cleared first so that the setChecked calls below, which restore state on a recycled
        // holder, do not run the listener left from the row the holder showed before.
        holder.passenger_Checkbox.setOnCheckedChangeListener(null);
        if (passengerTripAddProductDetailsList.get(position).isBookingFlowSelected){
            holder.passenger_Checkbox.setChecked(true);
            isBookingFlowSelected=true;
        }else{
            holder.passenger_Checkbox.setChecked(false);
        }

        // Rows already chosen in the booking flow are locked; other rows are enabled again so a
        // recycled holder does not stay disabled.
        if (passengerTripAddProductDetailsList.get(position).isAlreadySelectedInBookingFlow){
            holder.passenger_Checkbox.setEnabled(false);
        }else{
            holder.passenger_Checkbox.setEnabled(true);
        }

        // The lambda captures the bind-time position and reads the model at that index on every
        // change.
        holder.passenger_Checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                if (passengerTripAddProductDetailsList.get(position).isPassengerUnChecked){
                    passengerTripAddProductDetailsList.get(position).isPassengerUnChecked=false;
                }
                // The box is already in this state, so CompoundButton does not notify again and
                // the listener does not recurse.
                holder.passenger_Checkbox.setChecked(true);
                passengerTripAddProductDetailsList.get(position).isPassengerChecked=true;
                // A single checked box is enough to enable the button with a yellow background and
                // black text.
                context.applyBtn.setEnabled(true);
                context.applyBtn.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                context.apply_txt.setTextColor(context.getResources().getColor(R.color.black));

            }else{
                // Only rows that came pre-selected from the booking flow record an explicit
                // uncheck.
                if (passengerTripAddProductDetailsList.get(position).isBookingFlowSelected){
                    passengerTripAddProductDetailsList.get(position).isPassengerUnChecked=true;
                }
                holder.passenger_Checkbox.setChecked(false);
                passengerTripAddProductDetailsList.get(position).isPassengerChecked=false;
                // Disable the apply button only when no passenger remains selected
                boolean setBtnDisable = true;
                // Example: two rows, one just unchecked and one still checked, leave setBtnDisable
                // false and the button enabled; with both unchecked and the adapter flag false,
                // the button is greyed out.
                for (int isloop=0;isloop<passengerTripAddProductDetailsList.size();isloop++){
                    if (passengerTripAddProductDetailsList.get(isloop).isPassengerChecked ||isBookingFlowSelected){
                        setBtnDisable=false;
                    }
                }
                if (setBtnDisable){
                    context.applyBtn.setEnabled(false);
                    context.applyBtn.setBackgroundColor(context.getResources().getColor(R.color.backgroundBtnDisableColor));
                    context.apply_txt.setTextColor(context.getResources().getColor(R.color.txtDisableColor));
                }
            }
        });

    }
    @Override
    public int getItemCount() {
        return passengerTripAddProductDetailsList.size();
    }
}
