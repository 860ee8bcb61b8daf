/*
 * Binds IropDetailModel rows to the row_show_irop_main layout, which shows a disrupted flight as
 * two schedule blocks that share the same stations and city names. The views with the suffix 2 get
 * the segment's plain day, time and flight getters. The unsuffixed views get the Irop getters,
 * except flightNo, which gets the plain flight number. Each bind also looks up the aircraft code
 * in the booking by the old departure timestamp. It then builds an HTML regret message in Arabic
 * or from a string resource, depending on Utils.languagelocale, and starts an endless fade on the
 * message layout.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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

public class TravelExtrasIropMainAdapter extends RecyclerView.Adapter<TravelExtrasIropMainAdapter.ViewHolder> {
    private List<IropDetailModel> listdata;
    TravelExtrasFragment fragment;
    Context get_activity;
    /**
     * Optional booking data; when null, no aircraft lookup is made and the aircraft text stays
     * empty.
     */
    MealsModel bookingData;
    public TravelExtrasIropMainAdapter(TravelExtrasFragment fragment, List<IropDetailModel> listdata, MealsModel bookingData , Context get_activity) {
        this.fragment = fragment;
        this.listdata = listdata;
        this.bookingData = bookingData;
        this.get_activity = get_activity;
    }

    @Override
    public TravelExtrasIropMainAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.row_show_irop_main, parent, false);
        return new TravelExtrasIropMainAdapter.ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(TravelExtrasIropMainAdapter.ViewHolder holder, int position) {
        // Loads fonts on each bind before the static medium font is applied to the station codes
        // and the two time views.
        AppController.getInstance().loadFonts();
        holder.fromStationCode.setTypeface(AppController.mediumFont);
        holder.toStationCode.setTypeface(AppController.mediumFont);
        holder.departTime.setTypeface(AppController.mediumFont);
        holder.arrivalTime.setTypeface(AppController.mediumFont);
        final IropDetailModel segmentInfo = listdata.get(position);

        holder.from_city_name.setText(segmentInfo.getFrom_city_name());
        holder.to_city_name.setText(segmentInfo.getTo_city_name());
        holder.fromStationCode.setText(segmentInfo.getFromStationCode());
        holder.toStationCode.setText(segmentInfo.getToStationCode());
        // find the aircraft code of the booked segment departing at the original date
        String aircraftDeatils ="";
        // Matches designator.departure against getOldFullDate by exact string equality, so the
        // booked segment is found by its original departure timestamp. Only the first leg's
        // prbcCode is used, and with no break the last matching segment that has a non-empty code
        // wins.
        if(bookingData!=null) {
            for (Journeys journey : bookingData.data.booking.journeys) {
                for(Journeys.segments getSegment:journey.segments){
                    if (getSegment.designator.departure.equals(segmentInfo.getOldFullDate())) {
                        if (getSegment.legsArray.get(0).legInfo.prbcCode != null && !getSegment.legsArray.get(0).legInfo.prbcCode.isEmpty()) {
                    aircraftDeatils = "Aircraft " + getSegment.legsArray.get(0).legInfo.prbcCode;
                }}
                }

            }
        }
        holder.flightNo.setText(segmentInfo.getFlightNo());


        holder.from_city_name2.setText(segmentInfo.getFrom_city_name());
        holder.to_city_name2.setText(segmentInfo.getTo_city_name());
        holder.fromStationCode2.setText(segmentInfo.getFromStationCode());
        holder.toStationCode2.setText(segmentInfo.getToStationCode());
        holder.arrivalDay2.setText(segmentInfo.getArrivalDay());
        holder.arrivalTime2.setText(segmentInfo.getArrivalTime());
        holder.departDay2.setText(segmentInfo.getDepartDay());
        holder.departTime2.setText(segmentInfo.getDepartTime());

        // The unsuffixed block takes the rescheduled values, while the suffix 2 block above holds
        // the values from the plain getters.
        holder.arrivalDay.setText(segmentInfo.getArrivalDayIrop());
        holder.arrivalTime.setText(segmentInfo.getArrivalTimeIrop());
        holder.departDay.setText(segmentInfo.getDepartDayIrop());
        holder.departTime.setText(segmentInfo.getDepartTimeIrop());
        holder.flightNo2.setText(segmentInfo.getFlightNoIrop());

        // flight_no_aircraft_tv always receives the text, even when it is empty. The second
        // aircraft view is made visible only when a code was found.
        holder.flight_no_aircraft_tv.setText(aircraftDeatils);
        if ((aircraftDeatils!=null && !TextUtils.isEmpty(aircraftDeatils))) {
            holder.flight_no_aircraft_org_tv.setVisibility(View.VISIBLE);
            holder.flight_no_aircraft_org_tv.setText(aircraftDeatils);
        }

        String Irop_Time = segmentInfo.getIropFullDate();
        String OldTime_Date = segmentInfo.getOldFullDate();
        // Each value is wrapped in bold with colour #071c2c, and the whole string is rendered
        // through Html.fromHtml. The Irop departure day is converted from dd-MMM-yyyy to
        // dd/MM/yyyy. The split on "T" keeps only the text before the first T, which leaves a
        // dd/MM/yyyy result as it is.
        final String regretDetails = "<b><font color='#071c2c'>" +
                segmentInfo.getFlightNo() + "</font></b>" + "  on" + "  <b><font color='#071c2c'>" +
                Utils.parseDate(segmentInfo.getDepartDayIrop(),"dd-MMM-yyyy","dd/MM/yyyy").split("T")[0] + "</font></b>" + "  from" + " <b><font " +
                "color='#071c2c'>" + segmentInfo.getFrom_city_name() + "</font></b>"
                + "  to" + "  <b><font color='#071c2c'>" + segmentInfo.getTo_city_name() + "</font></b>";
        String canflidataarabic = "";
        // Only a locale equal to "ar", ignoring case, takes this branch; a null locale falls
        // through to the resource-based message. The Arabic sentence is assembled inline from the
        // same flight number, converted date and city names, rather than read from a resource.
        if (Utils.languagelocale != null && Utils.languagelocale.equalsIgnoreCase("ar")){
            canflidataarabic= "نأسف لإبلاغك بأن رحلتك <b><font color='#071c2c'>"+segmentInfo.getFlightNo()+"</font></b>"+"بتاريخ" +
                    " <b><font color='#071c2c'>"
                    +Utils.parseDate(segmentInfo.getDepartDayIrop(),"dd-MMM-yyyy","dd/MM/yyyy").split("T")[0]+ "</font></b>   " +
                    "من <b><font color='#071c2c'>" + segmentInfo.getFrom_city_name()+"</font></b>" +
                    "إلى <b><font color='#071c2c'>" +segmentInfo.getTo_city_name() +"</font></b>" +
                    "قد تم إعادة جدولتها لأسباب إدارية.";

            holder.show_irop_regret_tv.setText(Html.fromHtml(canflidataarabic));
            Utils.e("TAG","canflidataarabic: "+Html.fromHtml(canflidataarabic));

        }
        else {
            // The resource string is formatted with regretDetails as its argument. It is read
            // through fragment.getContext(), so the fragment must be attached when rows are bound.
            final String str = fragment.getContext().getResources().getString(R.string.we_regret_to_inform_you_that, regretDetails);
            holder.show_irop_regret_tv.setText(Html.fromHtml(str));
        }
        // The animation is restarted on every bind, including binds of recycled rows.
        blinkAnim(holder.show_irop_delay_msg_layout);

    }

    /**
     * Fades the layout from fully transparent to fully opaque over 5000 ms after a 20 ms offset,
     * then reverses. Each cycle therefore lasts 10 s, and it repeats indefinitely until the view's
     * animation is replaced or cleared.
     */
    private void blinkAnim(LinearLayout root){
        Animation animation = new AlphaAnimation(0,1);
        animation.setDuration(5000);
        animation.setStartOffset(20);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        root.startAnimation(animation);

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Holds both schedule blocks, the regret message views and the two aircraft text views, all
     * looked up once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView fromStationCode, toStationCode,departDay,arrivalDay,departTime,arrivalTime,from_city_name,to_city_name
                ,flightNo,fromStationCode2, toStationCode2,departDay2,arrivalDay2,departTime2,arrivalTime2,from_city_name2,to_city_name2
                ,flightNo2,show_irop_delay_msg_tv,show_irop_regret_tv,flight_no_aircraft_tv,flight_no_aircraft_org_tv;
        LinearLayout show_irop_delay_msg_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            departTime = (TextView) itemView.findViewById(R.id.departTime);
            departTime = (TextView) itemView.findViewById(R.id.departTime);
            arrivalTime = (TextView) itemView.findViewById(R.id.arrivalTime);
            departDay= (TextView) itemView.findViewById(R.id.departDay);
            arrivalDay= (TextView) itemView.findViewById(R.id.arrivalDay);
            from_city_name = (TextView) itemView.findViewById(R.id.from_city_name);
            to_city_name = (TextView) itemView.findViewById(R.id.to_city_name);
            flightNo = (TextView) itemView.findViewById(R.id.flight_no);
            fromStationCode = (TextView) itemView.findViewById(R.id.from_station_code);
            toStationCode = (TextView) itemView.findViewById(R.id.to_station_code);

            departTime2 = (TextView) itemView.findViewById(R.id.departTime2);
            departTime2 = (TextView) itemView.findViewById(R.id.departTime2);
            arrivalTime2 = (TextView) itemView.findViewById(R.id.arrivalTime2);
            departDay2= (TextView) itemView.findViewById(R.id.departDay2);
            arrivalDay2= (TextView) itemView.findViewById(R.id.arrivalDay2);
            from_city_name2 = (TextView) itemView.findViewById(R.id.from_city_name2);
            to_city_name2 = (TextView) itemView.findViewById(R.id.to_city_name2);
            flightNo2 = (TextView) itemView.findViewById(R.id.flight_no2);
            fromStationCode2 = (TextView) itemView.findViewById(R.id.from_station_code2);
            toStationCode2 = (TextView) itemView.findViewById(R.id.to_station_code2);

            show_irop_delay_msg_tv = (TextView) itemView.findViewById(R.id.show_irop_delay_msg_tv);
            show_irop_regret_tv = (TextView) itemView.findViewById(R.id.show_irop_regret_tv);
            show_irop_delay_msg_layout = (LinearLayout) itemView.findViewById(R.id.show_irop_delay_msg_layout);

            flight_no_aircraft_tv = (TextView) itemView.findViewById(R.id.flight_no_aircraft_tv);
            flight_no_aircraft_org_tv = (TextView) itemView.findViewById(R.id.flight_no_aircraft_org_tv);


        }
    }

}
