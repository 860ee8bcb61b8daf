/*
 * Lists the passengers of a booking, one row per Booking.Passenger, reusing the baggage details
 * row layout with its spinner hidden. Each row shows a passenger type label in the firstname view
 * and the passenger's full name in the lastname view, in regular and medium fonts loaded through
 * AppController.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;

import java.util.List;

public class MangeBookingPassenerAdapter extends RecyclerView.Adapter<MangeBookingPassenerAdapter.ViewHolder> {

    private final List<Booking.Passenger> passengersnameslist;
    private final Context context;

    public MangeBookingPassenerAdapter(Context context, List<Booking.Passenger> passenger) {
        this.passengersnameslist = passenger;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.baggae_details_row, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppController.getInstance().loadFonts();
        holder.firstname.setTypeface(AppController.regularFont);
        holder.lastname.setTypeface(AppController.mediumFont);

        Booking.Passenger passenger = passengersnameslist.get(position);

        // Type codes are matched ignoring case: ADT, CHD and OTS map to the adult, child and duo
        // seat labels. Any other code falls through to the infant label.
        if (passenger.value.passengerTypeCode.equalsIgnoreCase("ADT")) {
            holder.firstname.setText(context.getString(R.string.adult));
        }else {
            if (passenger.value.passengerTypeCode.equalsIgnoreCase("CHD")) {
                holder.firstname.setText(context.getString(R.string.child));
            }else {
             if (passenger.value.passengerTypeCode.equalsIgnoreCase("OTS")){
                 holder.firstname.setText(context.getString(R.string.duo_seat));
             }else {
                 holder.firstname.setText(context.getString(R.string.infant));
            }
        }


        }



        // The first and last name are joined with a single space.
        holder.lastname.setText(passenger.value.name.first + " "+passenger.value.name.last);



    }

    @Override
    public int getItemCount() {
        return passengersnameslist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView firstname;
        final TextView lastname;
        final TextView nospinnertexts;

        /**
         * The spinner is hidden once when the row view is created, so it stays hidden through
         * every later bind of that recycled view.
         */
        ViewHolder(View v) {
            super(v);
            firstname = v.findViewById(R.id.firstname);
            lastname = v.findViewById(R.id.lastname);
            nospinnertexts = v.findViewById(R.id.nospinnertexts);
            Spinner baggagespinner = v.findViewById(R.id.baggage_spinner);
            baggagespinner.setVisibility(View.GONE);

        }
    }
}
