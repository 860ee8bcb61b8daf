/*
 * Turns a list of journeys into cards for a RecyclerView, showing at most five. Each card shows
 * the origin and destination codes, the departure and arrival day and time, the booking number, a
 * countdown to departure, and a direction icon chosen by locale. Day formatting and the countdown
 * come from Utils. A tap on a card's manage button sets the index on the given HomeFragment and
 * asks it to retrieve that booking by number and last name.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Fragments.HomeFragment;
import com.gardania.jazeeraairways.Models.JouneysModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import java.util.List;

public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.ViewHolder> {

    private final List<JouneysModel> listdata;
    private final Context context;
    /**
     * Fragment that receives manage-button taps; its index field is written before each retrieval
     * call.
     */
    private final HomeFragment homeFragment1;

    public ViewPagerAdapter(Context context, List<JouneysModel> listdata, HomeFragment homeFragment1) {
        this.context = context;
        this.listdata = listdata;
        this.homeFragment1 = homeFragment1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View listItem = layoutInflater.inflate(R.layout.custom_viewpager_layout, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JouneysModel journey = listdata.get(position);
        holder.from_station_code.setText(journey.getOrigin());
        holder.to_station_code.setText(journey.getDestination());
        // Assumes the value holds a 'T' between the date and the time. A time part such as
        // "14:30:00" splits on ':' into "14", "30" and "00", and only the first two are shown, as
        // "14:30".
        String[] departure = journey.getDeparturedate().split("T");
        String[] deptimesplit = departure[1].split(":");
        holder.departure_date.setText(Utils.getDepDayFormat(departure[0], "homefragment", context));
        holder.departure_time.setText(deptimesplit[0] + ":" + deptimesplit[1]);

        String[] arrival = journey.getArrivaldate().split("T");
        String[] arrtimesplit = arrival[1].split(":");
        holder.arr_date.setText(Utils.getDepDayFormat(arrival[0], "homefragment", context));
        holder.arr_time.setText(arrtimesplit[0] + ":" + arrtimesplit[1]);

        holder.pnr_number.setText(journey.getNumber());
        // A result of 0 shows the remaining time text from Utils, and a positive result such as 3
        // shows "3" followed by the daysleft string. A negative result leaves the text view as it
        // is.
        int dateDiff = Utils.printdateDifferenceswithcurrent(journey.getDepUTC(), "yyyy-MM-dd'T'HH:mm:ss");
        if (dateDiff == 0) {
            String diff = Utils.printTimeDifferencescurrentdate(journey.getDepUTC(), "yyyy-MM-dd'T'HH:mm:ss");
            holder.daysleft.setText(diff);
        } else if (dateDiff > 0) {
            holder.daysleft.setText(dateDiff + " " + context.getString(R.string.daysleft));
        }
        // Either the app language or the device locale being "ar" selects the inbound icon; any
        // other value, or null for both, gives the outbound icon.
        if ((Utils.languagelocale != null && Utils.languagelocale.equals("ar")) || (Utils.devicelocale != null && Utils.devicelocale.equals("ar"))) {
            holder.planeimage.setImageResource(R.mipmap.components_icons_inbound_active);
        } else {
            holder.planeimage.setImageResource(R.mipmap.components_icons_outbound_active);
        }

        holder.manage_btn.setTag(position);
        // The lambda captures this bind's position and journey, so each tap reports the card it
        // was bound to.
        holder.manage_btn.setOnClickListener(view -> {
            homeFragment1.index = position;
            homeFragment1.callbookingretrive(journey.getNumber(), journey.getLastname(), "fromhomepage", position);
        });
    }

    @Override
    public int getItemCount() {
        // Caps the count at five, so 8 journeys give 5 cards and 3 give 3.
        return listdata.size() > 5 ? 5 : listdata.size();
    }

    /**
     * Looks up each child view once per inflated card, so binding only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView from_station_code, to_station_code, departure_date, departure_time, arr_date, arr_time, daysleft, pnr_number;
        Button manage_btn;
        ImageView planeimage;

        public ViewHolder(View itemView) {
            super(itemView);

            this.from_station_code = (TextView) itemView.findViewById(R.id.from_station_code);
            this.to_station_code = (TextView) itemView.findViewById(R.id.to_station_code);
            this.departure_date = (TextView) itemView.findViewById(R.id.departure_date);
            this.departure_time = (TextView) itemView.findViewById(R.id.departure_time);
            this.arr_date = (TextView) itemView.findViewById(R.id.arr_date);
            this.arr_time = (TextView) itemView.findViewById(R.id.arr_time);
            this.daysleft = (TextView) itemView.findViewById(R.id.days_txt);
            this.pnr_number = (TextView) itemView.findViewById(R.id.pnr_number);
            this.manage_btn = (Button) itemView.findViewById(R.id.manage_btn);
            this.planeimage = (ImageView) itemView.findViewById(R.id.planeimage);

        }
    }

}
