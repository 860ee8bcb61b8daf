/*
 * Lists the user's trips, one row per stored segment, with stations, PNR, a countdown or
 * "completed" label, and the formatted return date and time. Tapping a row stores its PNR in
 * SingeltonClass and opens PassActivity with the segment's key, stations and the whole row as
 * JSON. The exception is an origin of DXB, which only shows a message. notifyAdapter replaces the
 * list and redraws all rows.
 */
package com.gardania.jazeeraairways.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.PassActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.PassLoaclSegmentdb;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import java.util.List;

public class BoardingPassTripAdapter extends RecyclerView.Adapter<BoardingPassTripAdapter.ViewHolder> {
    private List<PassLoaclSegmentdb> listdata;
    private final Activity context;


    public BoardingPassTripAdapter(Activity context, List<PassLoaclSegmentdb> listdata) {
        this.listdata = listdata;
        this.context = context;
    }
    /**
     * Swaps the whole list and calls notifyDataSetChanged, so every visible row binds again from
     * the new data.
     */
    public void notifyAdapter(List<PassLoaclSegmentdb> listdata1){
        this.listdata = listdata1;
        notifyDataSetChanged();
    }
    @Override
    public BoardingPassTripAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_details, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BoardingPassTripAdapter.ViewHolder holder, int position) {

        holder.station.setText(listdata.get(position).origin);
        holder.tostation.setText(listdata.get(position).destination);

        holder.number.setText(listdata.get(position).pnr );

        // The value from Utils.printdateDifferences2 is shown with the days-left label, so it is
        // read as days until the return date.
        int seats = Utils.printdateDifferences2(listdata.get(position).returnDate);
        // For 0 or 1 days, a deputc value turns the label into a time difference, which shows
        // "completed" when it contains a minus sign. Without deputc it shows the day count. Above
        // 1 it shows the count, and below 0 it shows "completed".
        if(seats==0 || seats==1){
            if(listdata.get(position).deputc!=null) {

                String duration=Utils.printTimeDifferencescurrentdate2(listdata.get(position).deputc, "yyyy-MM-dd'T'HH:mm:ss");
                if (duration.contains("-")) {
                    holder.daysleft.setText(context.getString(R.string.completed));
                } else {
                    holder.daysleft.setText(duration);
                }


            }
            else
            {
                holder.daysleft.setText(seats+" "+context.getString(R.string.daysleft));
            }
        }
        else {
            if (seats > 0) {
                holder.daysleft.setText(seats + " " + context.getString(R.string.daysleft));
            }
            else
            {
                holder.daysleft.setText(context.getString(R.string.completed));
            }
        }

        // returnDate must contain "T" and a time with a colon, or indexing the split pieces
        // throws. "...T07:45:00" gives "07:45" after the formatted date.
        String[] strDateHr = listdata.get(position).returnDate.split("T");
        String dateHr = strDateHr[0];
        String stTime = strDateHr[1];
        String hrs = stTime.split(":")[0];
        String time = stTime.split(":")[1];
        String depDate = Utils.getDepDayFormat(dateHr, "ManageBooking",context);

        holder.date_time.setText(depDate +" | "+ hrs + ":"+time);

        // The lambda keeps the position from bind time, which it uses to read the tapped row.
        holder.main_layout.setOnClickListener(view -> {
            if (listdata.get(position).origin.equalsIgnoreCase("DXB")) {
                Toast.makeText(context, context.getResources().getString(R.string.please_visit_jazeera_airways_check), Toast.LENGTH_SHORT).show();
            }
            else
            {
                Intent intent = new Intent(context, PassActivity.class);
                // PassActivity's boarding passes read the PNR from SingeltonClass, so it is set
                // before the activity starts.
                SingeltonClass.Instance().setPnrnum(listdata.get(position).pnr);
                intent.putExtra("pnr", listdata.get(position).pnr);
                intent.putExtra("segKey",listdata.get(position).segKey);
                intent.putExtra("destination",listdata.get(position).destination);
                intent.putExtra("origin",listdata.get(position).origin);
                // The whole row goes along as JSON so the next screen can rebuild the segment.
                intent.putExtra("list", new Gson().toJson(listdata.get(position)));
                context.startActivity(intent);
            }

        });

    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView station;
        final TextView tostation;
        final TextView number;
        final TextView daysleft,date_time;
        final ViewPager viewPager;


        final TabLayout tabLayout;
        private final LinearLayout main_layout;


        ViewHolder(View itemView) {
            super(itemView);
            station = itemView.findViewById(R.id.fromstation);
            tostation = itemView.findViewById(R.id.tostation);
            number = itemView.findViewById(R.id.number);
            daysleft = itemView.findViewById(R.id.days);
            date_time = itemView.findViewById(R.id.date_time);
            tabLayout = itemView.findViewById(R.id.tabLayout);
            viewPager = itemView.findViewById(R.id.viewPager);
            main_layout=itemView.findViewById(R.id.main_layout);
            // The tab layout, pager and second flight image are hidden once when the holder is
            // created, and binding never shows them again.
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            ImageView flight_image_two = itemView.findViewById(R.id.flightimagetwo);
            flight_image_two.setVisibility(View.GONE);


        }
    }


}
