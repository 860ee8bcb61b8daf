/*
 * Binds flight-status records to RecyclerView rows, one FlightStatusModel.Data per position from
 * the list given to the constructor. For each row, onBindViewHolder picks one of three route
 * layouts based on which of ETD and ETA are present. It shows scheduled departure and arrival as
 * HH:mm through getHoursandMins, and fills the actual departure and arrival times from Start and
 * Land. Later-day times get a "(+N)" marker when their day of month is after the departure's,
 * placed before the time for Arabic and after it otherwise. A status of 1 or 2 replaces both
 * actual times with the cancelled string, and the ViewHolder keeps each actual-time view's
 * inflated text colours so a reused row can be restored.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Models.FlightStatusModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FlightStatusDetailsAdapter extends RecyclerView.Adapter<FlightStatusDetailsAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount reads its size on each call, so changes to the
     * caller's list need a matching notify call on this adapter before they appear.
     */
    private final List<FlightStatusModel.Data> listdata;
    private final Context context;

    public FlightStatusDetailsAdapter(Context context, List<FlightStatusModel.Data> listdata) {
        this.context=context;
        this.listdata = listdata;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attach set to false gives the row the parent's layout params
        // without adding it, since RecyclerView attaches rows itself.
        View listItem = layoutInflater.inflate(R.layout.flight_status_details_row, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The whole bind sits in one try, so an exception anywhere stops the remaining steps for
        // this row and leaves those views as they were from an earlier binding.
        try {
            FlightStatusModel.Data item=listdata.get(position);

            holder.flightNo.setText("J9 " +item.FlightNo);
            holder.fromStatnCode.setText(item.DepStation);
            holder.toStationCode.setText(item.ArrStation);
            // Made visible first because holders are reused and only the final branch below hides
            // it; without this, a row bound after that branch would keep the actual-time block
            // hidden.
            holder.actualTimeLayout.setVisibility(View.VISIBLE);
            // Four cases by which estimates exist: both gives the end layout, only ETA the start
            // layout, only ETD the middle layout, and neither the start layout with the
            // actual-time block hidden. Each branch sets all three route layouts, so nothing
            // carries over from a reused row.
            if (item.ETD != null && item.ETA != null){
                holder.flightEndLayout.setVisibility(View.VISIBLE);
                holder.flightStartLayout.setVisibility(View.GONE);
                holder.flightMiddleLayout.setVisibility(View.GONE);
            } else if (item.ETD == null && item.ETA != null) {
                holder.flightStartLayout.setVisibility(View.VISIBLE);
                holder.flightEndLayout.setVisibility(View.GONE);
                holder.flightMiddleLayout.setVisibility(View.GONE);
            }else if (item.ETD != null && item.ETA == null){
                holder.flightMiddleLayout.setVisibility(View.VISIBLE);
                holder.flightEndLayout.setVisibility(View.GONE);
                holder.flightStartLayout.setVisibility(View.GONE);
            }else {
                holder.flightStartLayout.setVisibility(View.VISIBLE);
                holder.flightEndLayout.setVisibility(View.GONE);
                holder.flightMiddleLayout.setVisibility(View.GONE);
                holder.actualTimeLayout.setVisibility(View.GONE);
            }
            // Two-digit day-of-month strings of the scheduled times. They stay empty when the time
            // is missing or does not match "yyyy-MM-dd HH:mm:ss" (for example, a value with a 'T'
            // separator), and an empty departure day suppresses every "(+N)" marker below.
            String depictedDepDay="",depictedArrDay="";
            // Each parse has its own try, so a bad departure time still lets the arrival day be
            // read.
            try{
                if(item.DepTime!=null && !item.DepTime.isEmpty()) {
                    String dep_time = item.DepTime;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    Date date = format.parse(dep_time);
                    SimpleDateFormat simpleDateformat = new SimpleDateFormat("dd", Locale.ENGLISH); // the day of the month
                    depictedDepDay = simpleDateformat.format(date);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try{
                if(item.ArrTime!=null && !item.ArrTime.isEmpty()) {
                    // Same parsing as the departure block, producing the arrival day of month.
                    String dep_time = item.ArrTime;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    Date date = format.parse(dep_time);
                    SimpleDateFormat simpleDateformat = new SimpleDateFormat("dd", Locale.ENGLISH); // the day of the month
                    depictedArrDay = simpleDateformat.format(date);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // getHoursandMins returns an empty string for a null or unparsable time, so the field
            // is cleared rather than left with old text.
            holder.depSchtime.setText(getHoursandMins(item.DepTime));
            // When any of these checks fails, arrSchTime shows the time without a "(+N)" marker,
            // or is left empty when there is no arrival time.
            if(item.ArrTime!=null && !item.ArrTime.isEmpty() && depictedArrDay!=null && !depictedArrDay.isEmpty() && depictedDepDay!=null && !depictedDepDay.isEmpty()){
                // Only the day of month is compared, not the whole date. Example: departure on day
                // 10 at 23:30 and arrival on day 11 at 01:15 give 11 - 10 = 1, shown as
                // "01:15(+1)", or "(+1)01:15" for Arabic.
                int day_diff= (Integer.valueOf(depictedArrDay)) - (Integer.valueOf(depictedDepDay));
                if(day_diff>0){
                    // The app-level language is checked first; the device locale is consulted only
                    // when that is null, and "ar" puts the marker before the time.
                    if(Utils.languagelocale!=null){
                        if(Utils.languagelocale.equals("ar")){
                            holder.arrSchTime.setText("(+"+String.valueOf(day_diff)+")"+getHoursandMins(item.ArrTime));
                        }else {
                            holder.arrSchTime.setText(getHoursandMins(item.ArrTime) + "(+" + String.valueOf(day_diff) + ")");
                        }
                    }else if(Utils.devicelocale!=null){
                        if(Utils.devicelocale.equals("ar")){
                            holder.arrSchTime.setText("(+"+String.valueOf(day_diff)+")"+getHoursandMins(item.ArrTime));
                        }else {
                            holder.arrSchTime.setText(getHoursandMins(item.ArrTime) + "(+" + String.valueOf(day_diff) + ")");
                        }
                    }
                }else{
                    holder.arrSchTime.setText(getHoursandMins(item.ArrTime));
                }
            }else{
                holder.arrSchTime.setText(getHoursandMins(item.ArrTime));
            }
            // Status 1 or 2 shows the cancelled text in red. The other branch restores the row's
            // original colour.
            if (item.status == 1 || item.status == 2){
                holder.depActualTime.setText(R.string.canceled_text);
                holder.depActualTime.setTextColor(Color.parseColor("#e24f4f"));
            }else{
                // Reapplied on every non-cancelled bind because an earlier cancelled binding of
                // the same holder may have set the fixed colour.
                holder.depActualTime.setTextColor(holder.depActualColors);
                // Start must match "yyyy-MM-dd HH:mm:ss" for its day to be compared; a parse
                // failure is caught inside this block. A null or empty Start shows " - ".
                if (item.Start != null && !item.Start.isEmpty()) {
                    try{
                        String arr_time = item.Start;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        Date date = format.parse(arr_time);
                        SimpleDateFormat simpleDateformat = new SimpleDateFormat("dd", Locale.ENGLISH); // the day of the month
                        String depictedday = simpleDateformat.format(date);
                        if(depictedday!=null && !depictedday.isEmpty()){
                            if (depictedDepDay != null && !depictedDepDay.isEmpty()) {
                                // Same day-of-month comparison as the scheduled arrival, measured
                                // against the scheduled departure day. For example, a day-10
                                // schedule with a day-11 take-off shows "(+1)".
                                int day_diff = (Integer.valueOf(depictedday)) - (Integer.valueOf(depictedDepDay));
                                if(day_diff>0){
                                    if(Utils.languagelocale!=null){
                                        if(Utils.languagelocale.equals("ar")){
                                            holder.depActualTime.setText("(+"+String.valueOf(day_diff)+")"+getHoursandMins(item.Start));
                                        }else {
                                            holder.depActualTime.setText(getHoursandMins(item.Start) + "(+" + String.valueOf(day_diff) + ")");
                                        }
                                    }else if(Utils.devicelocale!=null){
                                        if(Utils.devicelocale.equals("ar")){
                                            holder.depActualTime.setText("(+"+String.valueOf(day_diff)+")"+getHoursandMins(item.Start));
                                        }else {
                                            holder.depActualTime.setText(getHoursandMins(item.Start) + "(+" + String.valueOf(day_diff) + ")");
                                        }
                                    }
                                }else{
                                    holder.depActualTime.setText(getHoursandMins(item.Start));
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    holder.depActualTime.setText(" - ");
                }
            }
            // The arrival side repeats the departure logic with Land and actArrivalColors, and it
            // also measures its day offset from the scheduled departure day, not from Start.
            if (item.status == 1 || item.status == 2){
                holder.actArrivalTime.setText(R.string.canceled_text);
                holder.actArrivalTime.setTextColor(Color.parseColor("#e24f4f"));
            }else {
                holder.actArrivalTime.setTextColor(holder.actArrivalColors);

                if (item.Land != null && !item.Land.isEmpty()) {
                    try {
                        String arr_time = item.Land;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        Date date = format.parse(arr_time);
                        SimpleDateFormat simpleDateformat = new SimpleDateFormat("dd", Locale.ENGLISH); // the day of the month
                        String depictedday = simpleDateformat.format(date);
                        if (depictedday != null && !depictedday.isEmpty()) {
                            if (depictedDepDay != null && !depictedDepDay.isEmpty()) {
                                int day_diff = (Integer.valueOf(depictedday)) - (Integer.valueOf(depictedDepDay));
                                if (day_diff > 0) {
                                    if (Utils.languagelocale != null) {
                                        if (Utils.languagelocale.equals("ar")) {
                                            holder.actArrivalTime.setText("(+" + String.valueOf(day_diff) + ")"+ getHoursandMins(item.Land));
                                        } else {
                                            holder.actArrivalTime.setText(getHoursandMins(item.Land) + "(+" + String.valueOf(day_diff) + ")");
                                        }
                                    } else if (Utils.devicelocale != null) {
                                        if (Utils.devicelocale.equals("ar")) {
                                            holder.actArrivalTime.setText("(+" + String.valueOf(day_diff) + ")"+ getHoursandMins(item.Land));
                                        } else {
                                            holder.actArrivalTime.setText(getHoursandMins(item.Land) + "(+" + String.valueOf(day_diff) + ")");
                                        }
                                    }
                                } else {
                                    holder.actArrivalTime.setText(getHoursandMins(item.Land));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.actArrivalTime.setText(" - ");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Reduces a timestamp to "HH:mm". The pattern is chosen by whether the string contains 'T', so
     * both the 'T' form and the space form parse; for example, a value ending in 14:05:00 yields
     * "14:05". Null input or a parse failure returns an empty string, never null.
     */
    private String getHoursandMins(String date) {
        String time = "";
        Utils.e("TAG", "getHoursandMins:date---> " + date);
        try {
            if (date != null) {
                SimpleDateFormat parser;
                if (date.contains("T")) {
                    parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                } else {
                    parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                }

                Date netDate = parser.parse(date);
                Calendar cal = Calendar.getInstance();
                cal.setTime(netDate);

                SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

                time = outputFormat.format(cal.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Looks up every row view once per inflated item so that binding does no repeated findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView flightNo;
        final TextView fromStatnCode;
        final TextView toStationCode;
        final TextView depSchtime;
        final TextView arrSchTime;
        final TextView depActualTime;
        final TextView actArrivalTime;
        final RelativeLayout flightEndLayout;
        final RelativeLayout flightStartLayout;
        final RelativeLayout flightMiddleLayout;
        final LinearLayout actualTimeLayout;
        final ColorStateList depActualColors;
        final ColorStateList actArrivalColors;

        ViewHolder(View itemView) {
            super(itemView);
            flightNo = itemView.findViewById(R.id.flight_no);
            fromStatnCode = itemView.findViewById(R.id.from_station_code);
            toStationCode = itemView.findViewById(R.id.to_station_code);
            depSchtime = itemView.findViewById(R.id.dep_scheduled_time);
            arrSchTime = itemView.findViewById(R.id.arr_scheduled_time);
            depActualTime = itemView.findViewById(R.id.dep_actual_time);
            actArrivalTime = itemView.findViewById(R.id.actual_arrival_time);
            flightEndLayout = itemView.findViewById(R.id.flight_end_layout);
            flightStartLayout = itemView.findViewById(R.id.flight_start_layout);
            flightMiddleLayout = itemView.findViewById(R.id.flight_middle_layout);
            actualTimeLayout = itemView.findViewById(R.id.actual_time_layout);
            // Captured right after inflation, before any bind changes them, so these hold the
            // layout's own colours, which are used to undo the cancelled colour.
            depActualColors = depActualTime.getTextColors();
            actArrivalColors = actArrivalTime.getTextColors();

        }
    }
}
