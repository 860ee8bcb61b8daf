/*
 * Binds a list of IropDetailModel flight segments to rows of the row_show_irop layout, one segment
 * per row. Each bind fills the station codes, city names, times, days, flight number and travel
 * time from the segment. When booking data is supplied, the departure day is reformatted and the
 * booking's journeys are scanned for the segment that departs at the same moment, so its aircraft
 * code can be appended under the flight number. Without booking data the row shows the segment's
 * values unchanged.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Fragments.TravelExtrasFragment;
import com.gardania.jazeeraairways.Models.IropDetailModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.List;

public class TravelExtrasIropAdapter extends RecyclerView.Adapter<TravelExtrasIropAdapter.ViewHolder> {
    /**
     * Segments in display order; getItemCount and onBindViewHolder both index this list directly.
     */
    private List<IropDetailModel> listdata;
    TravelExtrasFragment fragment;
    /**
     * Context used only to resolve the flight label string in onBindViewHolder.
     */
    Context get_activity;
    /**
     * Optional booking data; a null value switches off both the date reformatting and the aircraft
     * lookup.
     */
    MealsModel bookingData;
    public TravelExtrasIropAdapter(TravelExtrasFragment fragment, List<IropDetailModel> listdata, MealsModel bookingData, Context
                                   get_activity) {
        this.fragment = fragment;
        this.listdata = listdata;
        this.bookingData = bookingData;
        this.get_activity = get_activity;
    }


    @Override
    public TravelExtrasIropAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.row_show_irop, parent, false);
        return new  TravelExtrasIropAdapter.ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(TravelExtrasIropAdapter.ViewHolder holder, int position) {
        // Runs on every bind, before the static AppController.mediumFont and regularFont fields
        // are read and applied to the row.
        AppController.getInstance().loadFonts();
        holder.fromStationCode.setTypeface(AppController.mediumFont);
        holder.toStationCode.setTypeface(AppController.mediumFont);
        holder.departTime.setTypeface(AppController.mediumFont);
        holder.arrivalTime.setTypeface(AppController.mediumFont);
        holder.traveTime.setTypeface(AppController.regularFont);
        final IropDetailModel segmentInfo = listdata.get(position);
        holder.arrivalDay.setText(segmentInfo.getArrivalDay());
        holder.arrivalTime.setText(segmentInfo.getArrivalTime());
        // With booking data, getDepartDay is expected in the pattern yyyy-MM-dd'T'HH:mm:ss and is
        // shown as dd-MMM-yyyy, with the time part dropped.
        if(bookingData!=null){
            String departDay = segmentInfo.getDepartDay();
            String departOutput = Utils.parseDate(departDay, "yyyy-MM-dd'T'HH:mm:ss",
                    "dd-MMM-yyyy");
            holder.departDay.setText(departOutput);
        }
        else{
            holder.departDay.setText(segmentInfo.getDepartDay());
        }
        holder.from_city_name.setText(segmentInfo.getFrom_city_name());
        holder.to_city_name.setText(segmentInfo.getTo_city_name());
        holder.fromStationCode.setText(segmentInfo.getFromStationCode());
        holder.toStationCode.setText(segmentInfo.getToStationCode());

        // find the aircraft code of the booked segment departing at this row's date
        String aircraftDeatils ="";
        if(bookingData!=null) {
            // Every segment of every journey is checked against the raw getDepartDay string, not
            // the reformatted one, so the match needs exact string equality with
            // designator.departure. Only the first leg's prbcCode is read, and because the loops
            // never break, the last matching segment with a non-empty code wins.
            for (Journeys journey : bookingData.data.booking.journeys) {
                for(Journeys.segments getSegment:journey.segments){
                    if (getSegment.designator.departure.equals(segmentInfo.getDepartDay())) {
                        if (getSegment.legsArray.get(0).legInfo.prbcCode != null && !getSegment.legsArray.get(0).legInfo.prbcCode.isEmpty()) {
                            aircraftDeatils = "Aircraft " + getSegment.legsArray.get(0).legInfo.prbcCode;
                        }
                    }
                }

            }
        }
        // The text is the flight label resource, a space and the flight number. When an aircraft
        // code was found, a newline and "Aircraft <code>" are added, so that row shows two lines.
        holder.flightNo.setText(get_activity.getString(R.string.flight)+" "+ segmentInfo.getFlightNo() + (!aircraftDeatils.isEmpty()? "\n" + aircraftDeatils : ""));
        holder.traveTime.setText(segmentInfo.getTraveTime());
        holder.departTime.setText(segmentInfo.getDepartTime());
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }


    /**
     * Looks up each child view once per inflated row, so binds reuse the references instead of
     * searching the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView fromStationCode, toStationCode,departDay,arrivalDay,departTime,arrivalTime,traveTime,from_city_name,to_city_name
                ,flightNo;
        LinearLayout stopslayoutDynamic;
        public ViewHolder(View itemView) {
            super(itemView);
            departTime = (TextView) itemView.findViewById(R.id.departTime);
            departTime = (TextView) itemView.findViewById(R.id.departTime);
            arrivalTime = (TextView) itemView.findViewById(R.id.arrivalTime);
            departDay= (TextView) itemView.findViewById(R.id.departDay);
            arrivalDay= (TextView) itemView.findViewById(R.id.arrivalDay);
            stopslayoutDynamic = (LinearLayout) itemView.findViewById(R.id.flight_path_layout);
            from_city_name = (TextView) itemView.findViewById(R.id.from_city_name);
            to_city_name = (TextView) itemView.findViewById(R.id.to_city_name);
            flightNo = (TextView) itemView.findViewById(R.id.flight_no);
            fromStationCode = (TextView) itemView.findViewById(R.id.from_station_code);
            toStationCode = (TextView) itemView.findViewById(R.id.to_station_code);
            traveTime = (TextView) itemView.findViewById(R.id.travel_time);
        }
    }

}
