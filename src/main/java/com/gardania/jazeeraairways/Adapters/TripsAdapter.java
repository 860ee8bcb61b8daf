/*
 * Binds trips to rows showing origin, destination, number, a countdown to departure and the
 * departure day and time. The countdown compares each trip's departure string with the current
 * time shifted back by the device's timezone offset. printdateDifferenceswithcurrent gives whole
 * days, and only when that result is 0 does printTimeDifferencescurrentdate supply an
 * hours-and-minutes text. Each row's tab layout, pager and second plane icon are hidden once, when
 * its holder is created.
 */
package com.gardania.jazeeraairways.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TripsAdapter extends RecyclerView.Adapter<TripsAdapter.ViewHolder> {

    private final List<TripsDetailModel> listdata;
    private final Context context;

    public TripsAdapter(Context context, List<TripsDetailModel> listdata) {
        this.listdata = listdata;
        this.context = context;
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

        // The app language takes precedence over the device locale, and Arabic gets the
        // left-pointing arrow; if both are null, the arrow keeps its layout image.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {

                holder.flightimageone.setImageResource(R.mipmap.components_icons_arrow_left);
            } else {

                holder.flightimageone.setImageResource(R.mipmap.arrow_right);
            }
        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {

                holder.flightimageone.setImageResource(R.mipmap.components_icons_arrow_left);
            } else {

                holder.flightimageone.setImageResource(R.mipmap.arrow_right);
            }
        }


        // LinearLayout.LayoutParams takes pixels, so the arrow is 30 by 30 px with a 10 px top
        // margin at any screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(30, 30);
        layoutParams.setMargins(0, 10, 0, 0);
        holder.flightimageone.setLayoutParams(layoutParams);

        new MyDatabaseHelper(context);
        TripsDetailModel myListData = listdata.get(position);

        holder.station.setText(listdata.get(position).getOrigin());
        holder.tostation.setText(listdata.get(position).getDestination());
        holder.number.setText(myListData.getNumber());

        int daysleft = printdateDifferenceswithcurrent(myListData.departureTimeUtc);
        // A result of 0 covers departures less than a day away, past departures and unparseable
        // strings, because the day method returns 0 for all of them. Example: 30 hours ahead gives
        // 1 day; 20 hours ahead gives 0 and the hours text.
        if (daysleft == 0) {
            String localDateDifference = printTimeDifferencescurrentdate(myListData.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");

            holder.daysleft.setText(localDateDifference);

        } else if (daysleft > 0) {
            holder.daysleft.setText(daysleft + " " + context.getString(R.string.daysleft));

        }


        // The date part before T goes to Utils.getDepDayFormat, and the first two colon fields of
        // the time part give HH:mm, so "…T14:05:00" shows 14:05; a string without T throws.
        String[] s = myListData.getDeparturedate().split("T");
        String[] s2 = s[1].split(":");
        holder.date_time.setText(Utils.getDepDayFormat(s[0], "ManageBooking", context) + " | " + s2[0] + ":" + s2[1]);
    }

    // Shifts a local time by the device's timezone offset to get UTC wall-clock time
    public Date dateToUTC(Date date) {
        // Example: with a +3 hour offset, 12:00 local becomes 09:00.
        Utils.d("dep time @@@ ", date + "@@@@ ");
        return new Date(date.getTime() - Calendar.getInstance().getTimeZone().getOffset(date.getTime()));
    }


    @SuppressLint("LogNotTimber")
    public String printTimeDifferencescurrentdate(String startdatestring, String startdatestringparse) {
        // The quoted 'Z' is matched as plain text and parsing uses the device's default zone,
        // which is why the current time is shifted the same way before the subtraction.
        SimpleDateFormat format = new SimpleDateFormat(startdatestringparse);
        Date startdate = new Date();
        Date enddate;

        long hours;
        long days = 0;
        long mins;
        String timedate = null;

        try {
            startdate = dateToUTC(startdate);
            enddate = format.parse(startdatestring);

            Utils.e("start date ", startdate.toString());
            Utils.e("end date ", enddate.toString());

            // Example: a 5 h 30 min difference gives mins 30, hours 5 and "5 hrs 30 mins"; exactly
            // 2 h gives "2 hrs 00 mins"; 45 min gives "45 mins". days is only logged.
            long different = enddate.getTime() - startdate.getTime();
            mins = (different / (1000 * 60)) % 60;
            hours = (different / (60 * 60 * 1000)) % 24;
            days = different / (24 * 60 * 60 * 1000);


            // hours is taken modulo 24, so it is always below 24 and whole days never appear in
            // the text.
            if (hours > 0 && hours <= 24) {
                if (mins != 0) {
                    timedate = hours + " hrs " + mins + " mins";
                } else {
                    timedate = hours + " hrs " + "00 mins";
                }


            } else if (hours <= 0) {
                // Reached when departure is under an hour away or already past. Example: 10
                // minutes ago gives hours 0 and mins -10, so the text is "-10 mins".
                if (mins != 0) {
                    timedate = mins + " mins";
                } else {
                    timedate = "00mins";
                }


            }
            Utils.e("time is ", days + " days " + hours + " hrs " + mins + " mins");
        } catch (Exception e) {
            e.printStackTrace();
            Utils.e("exception is ", e.toString());
        }

        return timedate;
    }

    @SuppressLint("LogNotTimber")
    public int printdateDifferenceswithcurrent(String startstring) {
        String STARTDATE = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        SimpleDateFormat formatdate = new SimpleDateFormat(STARTDATE);
        Date startdate = new Date();
        Date enddate;
        long startdays = 0;

        try {
            startdate = dateToUTC(startdate);
            enddate = formatdate.parse(startstring);

            long different = enddate.getTime() - startdate.getTime();
            // Integer division truncates toward zero, so only full days count: 47 hours gives 1.
            startdays = different / (24 * 60 * 60 * 1000);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.e("exception is ", e.toString());
        }

        // Negative differences and parse failures both come back as 0.
        if (startdays > 0) {
            return (int) startdays;
        } else {
            return 0;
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


        /**
         * Found and hidden in the constructor; binding never shows them.
         */
        final TabLayout tabLayout;
        final ViewPager viewPager;
        private final ImageView flightimageone;


        ViewHolder(View itemView) {
            super(itemView);
            this.station = itemView.findViewById(R.id.fromstation);
            this.tostation = itemView.findViewById(R.id.tostation);
            this.number = itemView.findViewById(R.id.number);
            this.daysleft = itemView.findViewById(R.id.days);
            this.date_time = itemView.findViewById(R.id.date_time);
            this.tabLayout = itemView.findViewById(R.id.tabLayout);
            this.viewPager = itemView.findViewById(R.id.viewPager);
            this.tabLayout.setVisibility(View.GONE);
            this.viewPager.setVisibility(View.GONE);


            ImageView flightImageTwo = itemView.findViewById(R.id.flightimagetwo);
            this.flightimageone = itemView.findViewById(R.id.flightimageone);
            flightImageTwo.setVisibility(View.GONE);

        }
    }
}
