/*
 * Binds journey summaries to the trip_details row layout and shows either the two-way or the
 * multi-city section depending on journey type. For past trips every row reads completed.
 * Otherwise the countdown comes from Utils.printdateDifferenceswithcurrent and
 * Utils.printTimeDifferencescurrentdate, using a pattern with no trailing Z. The whole bind runs
 * inside one try block.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gardania.jazeeraairways.Models.JouneysModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import java.util.List;

public class TripsJourneysAdapter extends RecyclerView.Adapter<TripsJourneysAdapter.ViewHolder> {

    private final List<JouneysModel> listdata;
    private final Context context;
    /**
     * Compared case-insensitively with "pasttrips"; it must not be null, since equalsIgnoreCase is
     * called on it.
     */
    private final String trips;

    public TripsJourneysAdapter(Context context, List<JouneysModel> listdata, String trips) {
        this.listdata = listdata;
        this.context = context;
        this.trips = trips;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.trip_details, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        try {
            JouneysModel myListData = listdata.get(position);

            // Each type sets which of the two-way and multi-city layouts is shown, so a recycled
            // holder does not keep a previous row's layout; a null type throws and is caught.
            switch (myListData.getJourneytype()) {
                // One-way shows only the first plane icon.
                case "Oneway":
                    holder.twowayLayout.setVisibility(View.VISIBLE);
                    holder.multiwayLayout.setVisibility(View.GONE);
                    holder.flightimageone.setVisibility(View.VISIBLE);
                    holder.flightimagetwo.setVisibility(View.GONE);

                    break;

                // Round trip turns the second plane icon on and leaves the first icon's visibility
                // as the holder had it.
                case "Roundtrip":
                    holder.twowayLayout.setVisibility(View.VISIBLE);
                    holder.multiwayLayout.setVisibility(View.GONE);
                    holder.flightimagetwo.setVisibility(View.VISIBLE);

                    break;

                // Multi-city fills both legs: the first leg from origin and destination, the
                // second from the model's second origin and destination.
                case "Multiway":
                    holder.twowayLayout.setVisibility(View.GONE);
                    holder.multiwayLayout.setVisibility(View.VISIBLE);
                    holder.multifromstationone.setText(myListData.getOrigin());
                    holder.multitostationone.setText(myListData.getDestination());
                    holder.multifromstationtwo.setText(myListData.getSecondorigin());
                    holder.multitostationtow.setText(myListData.getSeconddestination());
                    break;
                // An unknown type leaves both layouts as the holder last had them.
                default:
                    break;
            }

            // Set for every type, including multi-city, where the two-way layout is hidden.
            holder.station.setText(myListData.getOrigin());
            holder.tostation.setText(myListData.getDestination());
            holder.number.setText(myListData.getNumber());

            int daysleft = Utils.printdateDifferenceswithcurrent(myListData.getDepUTC(), "yyyy-MM-dd'T'HH:mm:ss");
            // The past-trips check comes first, so completed rows never show a countdown.
            if (trips.equalsIgnoreCase("pasttrips")) {
                holder.daysleft.setText(context.getString(R.string.completed));
            } else if (daysleft == 0) {
                String localDateDifference = Utils.printTimeDifferencescurrentdate(myListData.getDepUTC(), "yyyy-MM-dd'T'HH:mm:ss");

                holder.daysleft.setText(localDateDifference);

            } else if (daysleft > 0) {
                holder.daysleft.setText(daysleft + " " + context.getString(R.string.daysleft));

            }


            // The date part before T goes to Utils.getDepDayFormat with "ManageBooking", and HH:mm
            // is taken from the time part.
            String[] s = myListData.getDeparturedate().split("T");
            String[] s2 = s[1].split(":");

            holder.date_time.setText(Utils.getDepDayFormat(s[0], "ManageBooking", context) + " | " + s2[0] + ":" + s2[1]);

        } catch (Exception e) {
            // If any step throws, such as on a departure string without T, the error is printed
            // and the fields not yet set keep their previous values.
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView station;
        final TextView tostation;
        final TextView number;
        final TextView daysleft;
        final TextView date_time;
        final TabLayout tabLayout;
        final ViewPager viewPager;

        /**
         * After a bind with a known type, only one of these two is visible.
         */
        final RelativeLayout twowayLayout;
        final RelativeLayout multiwayLayout;

        private final ImageView flightimageone;
        private final ImageView flightimagetwo;

        final TextView multitostationtow;
        final TextView multifromstationone;
        final TextView multitostationone;
        final TextView multifromstationtwo;
        private final ImageView multiflightimageone;
        private final ImageView multiflightimagetwo;


        ViewHolder(View itemView) {
            super(itemView);
            this.station = itemView.findViewById(R.id.fromstation);
            this.tostation = itemView.findViewById(R.id.tostation);
            this.number = itemView.findViewById(R.id.number);
            this.daysleft = itemView.findViewById(R.id.days);
            this.date_time = itemView.findViewById(R.id.date_time);
            this.tabLayout = itemView.findViewById(R.id.tabLayout);
            this.viewPager = itemView.findViewById(R.id.viewPager);
            // Hidden at creation, and binding never shows them again.
            this.tabLayout.setVisibility(View.GONE);
            this.viewPager.setVisibility(View.GONE);


            this.twowayLayout = itemView.findViewById(R.id.twowayLayout);
            this.multiwayLayout = itemView.findViewById(R.id.multiwaylayout);
            this.flightimageone = itemView.findViewById(R.id.flightimageone);
            this.flightimagetwo = itemView.findViewById(R.id.flightimagetwo);
            this.multitostationtow = itemView.findViewById(R.id.multitostationtow);
            this.multifromstationone = itemView.findViewById(R.id.multifromstationone);
            this.multitostationone = itemView.findViewById(R.id.multitostationone);
            this.multifromstationtwo = itemView.findViewById(R.id.multifromstationtwo);
            this.multiflightimageone = itemView.findViewById(R.id.multiflightimageone);
            this.multiflightimagetwo = itemView.findViewById(R.id.multiflightimagetwo);

        }
    }
}
