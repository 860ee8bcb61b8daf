/*
 * Binds each future trip to a row that shows its origin and destination, a flight icon picked by
 * locale, and a notice when the trip's origin matches a station in Utils.restrictionStationsList.
 * Each row holds its own nested RecyclerView. On every bind it gets a new LinearLayoutManager and
 * a new MyBoardingPassPassengerListAdapter, built from that trip's passengers, PNR, flight number,
 * date, journey stations and leg stations. The trip list is held by reference from the
 * constructor, so getItemCount and later binds reflect whatever the caller keeps in that list.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Models.FutureTripDetailsModel;
import com.gardania.jazeeraairways.Models.MyBoardingPassFutureTripsResponse;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyBoardingPassesAdapter extends RecyclerView.Adapter<MyBoardingPassesAdapter.ViewHolder> {

    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list by plain assignment, so the
     * adapter and the caller share one list object.
     */
    private List<FutureTripDetailsModel> futureTripsList = new ArrayList<>();
    private List<MyBoardingPassFutureTripsResponse.Segment> segments = new ArrayList<>();

    public MyBoardingPassesAdapter(Context context,  List<FutureTripDetailsModel> futureTripsList) {
        this.context = context;
        this.futureTripsList = futureTripsList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_boarding_adapter_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final int adapterPos = position;
        new MyDatabaseHelper(context);


        // Utils.languagelocale takes precedence over Utils.devicelocale. A value of "ar" selects
        // flight_blue1 and any other value selects flight_blue. When both are null the image is
        // left untouched, so a recycled row keeps whatever drawable it had before.
        if (Utils.languagelocale!=null){
            if (Utils.languagelocale.equals("ar"))
                holder.flight_logo.setImageDrawable(context.getResources().getDrawable(R.drawable.flight_blue1));
            else
                holder.flight_logo.setImageDrawable(context.getResources().getDrawable(R.drawable.flight_blue));
        }else if (Utils.devicelocale!=null){
            if (Utils.devicelocale.equals("ar"))
                holder.flight_logo.setImageDrawable(context.getResources().getDrawable(R.drawable.flight_blue1));
            else
                holder.flight_logo.setImageDrawable(context.getResources().getDrawable(R.drawable.flight_blue));
        }

        // The notice is shown as soon as one station's from matches the origin, ignoring case, and
        // the loop then stops. Each non-matching station before that sets it GONE, so the row ends
        // GONE only when nothing matches. Example: stations [KWI, DXB] with origin "dxb": i=0 sets
        // GONE, i=1 sets VISIBLE and breaks.
        if (Utils.restrictionStationsList != null && !Utils.restrictionStationsList.isEmpty()) {
            for (int i = 0; i < Utils.restrictionStationsList.size(); i++) {
                if (futureTripsList.get(position).getOrigin().equalsIgnoreCase(Utils.restrictionStationsList.get(i).from)) {
                    holder.dubai_origin_boardingpass_notice_layout.setVisibility(View.VISIBLE);
                    break;
                } else {
                    holder.dubai_origin_boardingpass_notice_layout.setVisibility(View.GONE);
                }
            }
        }else {
            holder.dubai_origin_boardingpass_notice_layout.setVisibility(View.GONE);
        }

        // A fresh layout manager and child adapter are made on every bind, so a recycled row never
        // keeps the previous trip's passenger list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.passengerList.setLayoutManager(layoutManager);

        holder.origin.setText(futureTripsList.get(position).getOrigin());
        holder.destination.setText(futureTripsList.get(position).getDestination());

        // adapterPos is the same index as position, so every argument comes from the trip shown in
        // this row.
        MyBoardingPassPassengerListAdapter myBoardingPassPassengerListAdapter = new MyBoardingPassPassengerListAdapter(context,
                futureTripsList.get(adapterPos).passengersList,
                futureTripsList.get(adapterPos).getPnrNumber(),
                futureTripsList.get(adapterPos).getFlightNumber(),
                futureTripsList.get(adapterPos).getDate(),
                futureTripsList.get(adapterPos).getJourneyOrigin(),
                futureTripsList.get(adapterPos).getJourneyDestination(),
                futureTripsList.get(adapterPos).getOrigin(),
                futureTripsList.get(adapterPos).getDestination());

        holder.passengerList.setAdapter(myBoardingPassPassengerListAdapter);



    }

    @Override
    public int getItemCount() {
        return futureTripsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView origin, destination;
        ImageView flight_logo;
        RecyclerView passengerList;
        LinearLayout dubai_origin_boardingpass_notice_layout;

        ViewHolder (View itemView){
            super(itemView);
            origin = itemView.findViewById(R.id.origin);
            destination = itemView.findViewById(R.id.destination);
            flight_logo = itemView.findViewById(R.id.flight_logo);
            passengerList = itemView.findViewById(R.id.passengerList);
            dubai_origin_boardingpass_notice_layout = itemView.findViewById(R.id.dubai_origin_boardingpass_notice_layout);
        }
    }
}
