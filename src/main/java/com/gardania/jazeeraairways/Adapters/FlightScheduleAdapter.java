/*
 * Shows a flight schedule with one row per flight: flight number, stations, times, effective date
 * range, days of operation and duration. Rows read from listdata, which notifyAdapter replaces
 * before redrawing every row. Each bind restores the seven day labels captured when the holder was
 * created, ticks the operating days, and computes the duration from the HH:mm departure and
 * arrival times through timeCheck.
 */
package com.gardania.jazeeraairways.Adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Models.FlightScheduleResp;
import com.gardania.jazeeraairways.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FlightScheduleAdapter extends RecyclerView.Adapter<FlightScheduleAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, and replaced as a whole by notifyAdapter.
     */
    private List <FlightScheduleResp.FlightScheduleData> listdata;

    public FlightScheduleAdapter(List <FlightScheduleResp.FlightScheduleData> listdata) {
        this.listdata = listdata;
    }

    /**
     * Replaces the whole list and redraws every row, since no per-item change is signalled.
     */
    public void notifyAdapter(List <FlightScheduleResp.FlightScheduleData> listdata){
        this.listdata=listdata;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.layout_schedule_adapter, parent, false);
        return new ViewHolder(listItem);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FlightScheduleResp.FlightScheduleData flightSchedule = listdata.get(position);
        holder.flight_no.setText(flightSchedule.flightNo);
        holder.dep_station.setText(flightSchedule.departure);
        holder.arr_station.setText(flightSchedule.arrival);
        holder.dep_time.setText(flightSchedule.departureTime);
        holder.arr_time.setText(flightSchedule.arrivalTime);
        // Keeps only the text before the first T, the date part of a date-time value; a value with
        // no T is shown as it is.
        holder.txt_eff_from.setText(flightSchedule.effectiveFrom.split("T")[0]);
        holder.txt_eff_till.setText(flightSchedule.effectiveTill.split("T")[0]);

        // Digits 1 to 7 in the days of operation stand for Monday to Sunday, and each one that is
        // present replaces that day's label with a tick. Every day is first reset to its label,
        // so a recycled row does not keep a tick from an earlier binding.
        TextView[] days = {holder.txt_mon, holder.txt_tue, holder.txt_wed, holder.txt_thu,
                holder.txt_fri, holder.txt_sat, holder.txt_sun};
        // The days array must follow the same Monday-to-Sunday order that the holder uses when it
        // fills dayLabels.
        for (int i = 0; i < days.length; i++) {
            days[i].setText(holder.dayLabels[i]);
            days[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // contains looks for the digit anywhere in the text, so "1357" ticks Monday, Wednesday,
        // Friday and Sunday, and any separators between digits make no difference.
        if (flightSchedule.daysOfOperations.contains("1")) {
            holder.txt_mon.setText("");
            holder.txt_mon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done, 0, 0, 0);
        }
        if (flightSchedule.daysOfOperations.contains("2")) {
            holder.txt_tue.setText("");
            holder.txt_tue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done, 0, 0, 0);
        }
        if (flightSchedule.daysOfOperations.contains("3")) {
            holder.txt_wed.setText("");
            holder.txt_wed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done, 0, 0, 0);
        }
        if (flightSchedule.daysOfOperations.contains("4")) {
            holder.txt_thu.setText("");
            holder.txt_thu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done, 0, 0, 0);
        }
        if (flightSchedule.daysOfOperations.contains("5")) {
            holder.txt_fri.setText("");
            holder.txt_fri.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done, 0, 0, 0);
        }
        if (flightSchedule.daysOfOperations.contains("6")) {
            holder.txt_sat.setText("");
            holder.txt_sat.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done, 0, 0, 0);
        }
        if (flightSchedule.daysOfOperations.contains("7")) {
            holder.txt_sun.setText("");
            holder.txt_sun.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done, 0, 0, 0);
        }

        // Both times are parsed as clock times on the same base day; an arrival earlier than the
        // departure is taken to be on the next day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        Date fromDate;
        Date toDate;
        // If either time is not in HH:mm form, parsing throws, the trace is printed and the
        // duration text keeps what the previous binding left.
        try {
            fromDate = dateFormat.parse(flightSchedule.departureTime);
            toDate = dateFormat.parse(flightSchedule.arrivalTime);
            // Both parsed times fall on the same base day, so their difference is the clock gap:
            // 22:30 to 01:10 gives minus 21 hrs 20 mins, which timeCheck wraps to 2 hrs 40 mins.
            holder.txt_duration.setText(timeCheck(fromDate.getTime(), toDate.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns two millisecond timestamps into whole hours and leftover minutes, dropping any
     * seconds. For example, 08:15 to 11:05 is 10200 seconds, which gives "2 hrs 50 mins". If the
     * end is earlier than the start, the end is taken to fall on the next day.
     */
    private String timeCheck(long starttime, long endTime) {
        long diff = endTime - starttime;
        if (diff < 0) {
            // Adds one day, 86400000 ms, which lifts a negative gap between two clock times into
            // the range from 0 up to 24 hours.
            diff += 24L * 60 * 60 * 1000;
        }
        // After the wrap the gap is under 86400 seconds, so the seconds fit in an int.
        int totalTime = (int) (diff / 1000);
        // Minutes left after whole hours: for 9600 seconds, 9600 / 60 = 160 and 160 % 60 = 40,
        // while 160 / 60 = 2 hours.
        int minutes = totalTime / 60 % 60;
        int hours = totalTime / 60 / 60;
        return hours + " hrs " + minutes + " mins";
    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        final TextView dep_time;
        final TextView dep_station;
        final TextView arr_time;
        final TextView arr_station;
        final TextView flight_no;
        final TextView txt_stops;
        final TextView txt_duration;
        final TextView txt_mon;
        final TextView txt_tue;
        final TextView txt_wed;
        final TextView txt_thu;
        final TextView txt_fri;
        final TextView txt_eff_from;
        final TextView txt_eff_till;
        final TextView txt_sat;
        final TextView txt_sun;
        /**
         * Each day view's text from the layout, kept so that every bind can restore the labels
         * that earlier binds blanked for operating days.
         */
        final CharSequence[] dayLabels;

        ViewHolder(View itemView) {
            super(itemView);
            this.dep_time = itemView.findViewById(R.id.dep_time);
            this.dep_station = itemView.findViewById(R.id.dep_station);
            this.arr_time = itemView.findViewById(R.id.arr_time);
            this.arr_station = itemView.findViewById(R.id.arr_station);
            this.flight_no = itemView.findViewById(R.id.flight_no);
            this.txt_stops = itemView.findViewById(R.id.txt_stops);
            this.txt_duration = itemView.findViewById(R.id.txt_duration);
            this.txt_mon = itemView.findViewById(R.id.txt_mon);
            this.txt_tue = itemView.findViewById(R.id.txt_tue);
            this.txt_wed = itemView.findViewById(R.id.txt_wed);
            this.txt_thu = itemView.findViewById(R.id.txt_thu);
            this.txt_fri = itemView.findViewById(R.id.txt_fri);
            this.txt_eff_from = itemView.findViewById(R.id.txt_eff_from);
            this.txt_eff_till = itemView.findViewById(R.id.txt_eff_till);
            this.txt_sat = itemView.findViewById(R.id.txt_sat);
            this.txt_sun = itemView.findViewById(R.id.txt_sun);
            // Must run after the seven day views are found and before any bind, because binding
            // replaces an operating day's text with an empty string.
            this.dayLabels = new CharSequence[]{txt_mon.getText(), txt_tue.getText(),
                    txt_wed.getText(), txt_thu.getText(), txt_fri.getText(),
                    txt_sat.getText(), txt_sun.getText()};
        }
    }
}
