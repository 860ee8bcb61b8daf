/*
 * Shows a list of flight fare rows, each a summary line that expands into one block per flight
 * segment with times, cities, countries, durations and connection times. The constructor keeps the
 * search context (stations, trip type, passenger counts, raw response strings, dates).
 * onBindViewHolder fills a row, sets the heading and modify button from previousScreen, and
 * decides whether the segment blocks start open. loadchild rebuilds those blocks from the row's
 * segments each time it runs. The modify button either goes back or restarts
 * FlightSearchResultsActivity with the stored context. It overwrites the shared startDate field
 * first, and getDate derives the neighbouring days from it.
 */
package com.gardania.jazeeraairways.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.FlightSearchResultsActivity;
import com.gardania.jazeeraairways.Models.FSDesignatorBO;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.IropFlightFareDataModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Adapter Class to show the Flight Summary list.
 */
public class IropFlightSummaryAdapter extends RecyclerView.Adapter<IropFlightSummaryAdapter.ViewHolder> {
    /**
     * One element per row; getItemCount returns its size, and the whole list is sent as the
     * "selectedFlightsList" extra when the first row is modified.
     */
    private final ArrayList<IropFlightFareDataModel> listdata;
    private final Context context;
    private final String tripType;
    private final String flightSelectionType;
    /**
     * Not final because each modify click overwrites it with the date part of the clicked row's
     * origin or destination date.
     */
    private String startDate;
    private final int adultCount;
    private final int childCount;
    private final int infantcount;
    private final String jsonResp;
    private final String lowfareResp;
    private final String previousScreen;
    private final String fromStation;
    private final String toStation;
    private final String endDate;

    public IropFlightSummaryAdapter(Context context, ArrayList<IropFlightFareDataModel> listdata, String tripType,
                                    String fromStation, String toStation, String flightSelectionType, String startDate,
                                    int adultCount, int childCount, int infantcount, String jsonResp, String lowfareResp, String previousScreen,
                                    String endDate) {
        this.listdata = listdata;

        this.context = context;

        this.tripType = tripType;

        this.flightSelectionType = flightSelectionType;

        this.startDate = startDate;

        this.adultCount = adultCount;
        this.childCount = childCount;
        this.infantcount = infantcount;

        this.jsonResp = jsonResp;
        this.lowfareResp = lowfareResp;

        this.previousScreen = previousScreen;

        this.fromStation = fromStation;
        this.toStation = toStation;

        this.endDate = endDate;

        // Runs once per adapter, before any bind reads AppController.regularFont and
        // AppController.mediumFont.
        AppController.getInstance().loadFonts();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.flightsummary_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // if coming from the TextView modify trip, we are setting different headings
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
            holder.headingTxtVw.setVisibility(View.VISIBLE);
            holder.headingTxtVw.setText(context.getString(R.string.new_dep_flight));
            holder.modifyFlight.setVisibility(View.GONE);
        } else if ("ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            holder.headingTxtVw.setVisibility(View.VISIBLE);
            holder.headingTxtVw.setText(context.getString(R.string.new_return_flight));
            holder.modifyFlight.setVisibility(View.GONE);
        } else {
            holder.headingTxtVw.setVisibility(View.GONE);
            holder.modifyFlight.setVisibility(View.VISIBLE);
        }

        // The row is read by adapter position; the same index is captured by both click listeners
        // below.
        IropFlightFareDataModel myListData = listdata.get(position);

        // languagelocale wins over devicelocale; "ar" gets the inbound icon, anything else the
        // outbound one. If both are null no image is set, so a recycled holder keeps the icon from
        // its last bind.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                holder.planeimage.setImageResource(R.mipmap.components_icons_inbound_active);
            } else {
                holder.planeimage.setImageResource(R.mipmap.components_icons_outbound_active);
            }
        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                holder.planeimage.setImageResource(R.mipmap.components_icons_inbound_active);
            } else {
                holder.planeimage.setImageResource(R.mipmap.components_icons_outbound_active);
            }
        }
        holder.departure_time.setTypeface(AppController.regularFont);
        holder.arrival_time.setTypeface(AppController.regularFont);
        holder.first_flight_from_station_code.setTypeface(AppController.mediumFont);
        holder.first_flight_to_station_code.setTypeface(AppController.mediumFont);
        holder.from_date.setTypeface(AppController.mediumFont);
        holder.to_date.setTypeface(AppController.mediumFont);
        holder.prodctclsnme.setTypeface(AppController.regularFont);
        holder.modifyFlight.setTypeface(AppController.mediumFont);
        holder.departure_time.setText(myListData.getDepartTime());
        holder.arrival_time.setText(myListData.getArriveTime());
        holder.first_flight_from_station_code.setText(myListData.getOrigin());
        holder.first_flight_to_station_code.setText(myListData.getDestination());
        holder.from_date.setText(Utils.getDepDayFormatAdapter(myListData.getOriginfulldate(), "", context));
        holder.to_date.setText(Utils.getDepDayFormatAdapter(myListData.getDestfulldate(), "", context));
        holder.amount.setText(myListData.getFare());
        holder.prodctclsnme.setText(myListData.getProductclass());
        // we can show and hide the drop down fare based on whether it's oneway/round trip

        if ("OneWay".equalsIgnoreCase(tripType) || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            holder.child_layout.setVisibility(View.VISIBLE);
            holder.dropdownimg.animate().rotation(180).start();
            loadchild(holder, position);
        } else {
            holder.child_layout.setVisibility(View.GONE);
        }
        // loadchild runs on every click, whether the blocks are being shown or hidden, so the
        // segment views are rebuilt even when collapsing.
        holder.flight_parent.setOnClickListener(v -> {
            // toggle the drop down and turn the arrow accordingly
            if (holder.child_layout.getVisibility() == View.VISIBLE) {
                holder.child_layout.setVisibility(View.GONE);
                holder.dropdownimg.animate().rotation(360).start();
            } else if (holder.child_layout.getVisibility() == View.GONE) {
                holder.child_layout.setVisibility(View.VISIBLE);
                holder.dropdownimg.animate().rotation(180).start();
            }
            loadchild(holder, position);
        });
        // The position is stored on the view so the listener reads the row it was bound for.
        // Position 0 is handled as the departure row and any other position as the return row.
        holder.modifyFlight.setTag(position);
        holder.modifyFlight.setOnClickListener(v -> {
            Intent intent;
            // for one way trips, we will be just closing this page and take user back
            if ("OneWay".equalsIgnoreCase(tripType)) {
                ((Activity) context).onBackPressed();
            } else {
                // The date is the text before the first "T" of the full date-time string, the same
                // split used for times in loadchild.
                int listposition = (int) v.getTag();
                if (listposition == 0) {
                    startDate = listdata.get(listposition).getOriginfulldate();
                    startDate = startDate.split("T")[0];
                    // Restarting the results screen for the departure row carries over every
                    // search value this adapter was built with. previousScreen "FlightSummary"
                    // tells that screen where the user came from.
                    intent = new Intent(context, FlightSearchResultsActivity.class);
                    // from,to stations
                    intent.putExtra("fromSector", fromStation);
                    intent.putExtra("toSector", toStation);

                    intent.putExtra("type", flightSelectionType);

                    // flag to differentiate oneway and roundtrip
                    intent.putExtra("fragmentType", tripType);

                    // start date
                    intent.putExtra("startDate", startDate);

                    // json response data
                    intent.putExtra("jsonresponse", jsonResp);
                    intent.putExtra("lowfarejsonresponse", lowfareResp);

                    // number of counts
                    intent.putExtra("adultcount", adultCount);
                    intent.putExtra("childcount", childCount);
                    intent.putExtra("infantcount", infantcount);

                    intent.putExtra("from", "flightsummary");
                    intent.putExtra("clickdeDate", startDate);
                    // "previousDate" and "nextDate" match getDate's "PreviousDate" and "NextDate"
                    // checks because those compare ignoring case.
                    intent.putExtra("previousDate", getDate(startDate, "previousDate"));
                    intent.putExtra("nextDate", getDate(startDate, "nextDate"));
                    intent.putExtra("previousScreen", "FlightSummary");
                    intent.putExtra("endDate", endDate);
                    // The adapter position and the full selected list travel with the intent, so
                    // the results screen can tell which of the chosen flights is being replaced.
                    intent.putExtra("position", listposition);
                    intent.putExtra("selectedFlightsList", listdata);
                    context.startActivity(intent);
                    ((Activity) context).finish();

                } else {
                    // For rows after the first, startDate is updated from the destination date,
                    // but this branch only goes back and passes nothing on.
                    startDate = listdata.get(listposition).getDestfulldate();
                    startDate = startDate.split("T")[0];
                    ((Activity) context).onBackPressed();

                }
            }
        });


    }

    /**
     * Rebuilds the expanded segment blocks for the row at listpos inside holder.flight_child. It
     * also sets the modify button again: shown when previousScreen is null or "FlightResults",
     * hidden otherwise. For any other previousScreen value, the bind's else branch shows the
     * button and the first expand then hides it.
     */
    private void loadchild(@NonNull final ViewHolder holder, int listpos) {
        if (previousScreen != null) {
            if ("FlightResults".equalsIgnoreCase(previousScreen)) {

                holder.modifyFlight.setVisibility(View.VISIBLE);

            } else
                holder.modifyFlight.setVisibility(View.GONE);
        } else {
            holder.modifyFlight.setVisibility(View.VISIBLE);
        }
        // first remove all childs add the new child views , else it will retain the old view plus add the new views
        holder.flight_child.removeAllViews();
        // Each segment of the fare becomes one inflated dropdown block, added in list order.
        List<FSSegmentsBO> segArray = listdata.get(listpos).getSegmentsArray();
        for (int i = 0; i < segArray.size(); i++) {
            // With a null parent the root layout params of flightsummary_dropdown are not applied,
            // so addView gives the block the container's default params.
            View parent_child = ((LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.flightsummary_dropdown, null);
            TextView fflightcode = parent_child.findViewById(R.id.fflightcode);
            TextView fflighttime = parent_child.findViewById(R.id.fflighttime);
            TextView fromtime = parent_child.findViewById(R.id.chfrom_time);
            TextView fromdate = parent_child.findViewById(R.id.chfrom_date);
            TextView totime = parent_child.findViewById(R.id.chto_time);
            TextView todate = parent_child.findViewById(R.id.chto_date);
            TextView fromairport = parent_child.findViewById(R.id.chfrmstcode);
            TextView fromcity = parent_child.findViewById(R.id.chfrmcity);
            TextView toaiport = parent_child.findViewById(R.id.chtostcode);
            TextView tocity = parent_child.findViewById(R.id.chtocity);
            TextView connect = parent_child.findViewById(R.id.connectTxVw);
            TextView connectToCountryName = parent_child.findViewById(R.id.connectTxVw1);
            final TextView connected_time = parent_child.findViewById(R.id.connected_time);
            final LinearLayout connected_layout = parent_child.findViewById(R.id.connected_layout);
            TextView fromairportname = parent_child.findViewById(R.id.chfrmcity_airportname);
            TextView toairportname = parent_child.findViewById(R.id.tocity_airportname);
            fromairportname.setTypeface(AppController.regularFont);
            toairportname.setTypeface(AppController.regularFont);
            fflightcode.setTypeface(AppController.mediumFont);
            fflighttime.setTypeface(AppController.regularFont);
            fromtime.setTypeface(AppController.mediumFont);
            totime.setTypeface(AppController.mediumFont);
            fromdate.setTypeface(AppController.regularFont);
            todate.setTypeface(AppController.regularFont);
            fromcity.setTypeface(AppController.regularFont);
            tocity.setTypeface(AppController.regularFont);
            connect.setTypeface(AppController.regularFont);
            connectToCountryName.setTypeface(AppController.regularFont);
            // For Arabic the flight code sits at the end and the duration at the start; otherwise
            // the code is at the start and the duration centred. If neither locale is set, the
            // gravity from the layout is left as is.
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    fflightcode.setGravity(Gravity.END);
                    fflighttime.setGravity(Gravity.START);
                } else {
                    fflightcode.setGravity(Gravity.START);
                    fflighttime.setGravity(Gravity.CENTER);
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    fflightcode.setGravity(Gravity.END);
                    fflighttime.setGravity(Gravity.START);
                } else {
                    fflightcode.setGravity(Gravity.START);
                    fflighttime.setGravity(Gravity.CENTER);
                }
            }
            FSDesignatorBO myTempDesObjs = segArray.get(i).getDesignatorBO();
            // A helper is created for each segment. The country is found in two steps, city name
            // to country code and then country code to country name, so it depends on the city
            // lookup for the station code finding a name.
            MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(context);
            String fromCityName = myDatabaseHelper.getcityname(myTempDesObjs.getOrigin());
            String toCityName = myDatabaseHelper.getcityname(myTempDesObjs.getDestination());

            String fromCountryName = myDatabaseHelper.getCountryNameByCode(myDatabaseHelper.getCountryCodeByCity(fromCityName));
            String toCountryName = myDatabaseHelper.getCountryNameByCode(myDatabaseHelper.getCountryCodeByCity(toCityName));

            fromcity.setText(fromCityName);
            tocity.setText(toCityName);

            fromairportname.setText(fromCountryName);
            toairportname.setText(toCountryName);
            // Times need a "T" and at least one ':' after it. The seconds are dropped by keeping
            // the first two ':' parts, so a time part of "14:05:00" is shown as "14:05".
            String toTime = myTempDesObjs.getArrival().split("T")[1];
            String[] timearray = toTime.split(":");
            toTime = timearray[0] + ":" + timearray[1];
            String fromTime = myTempDesObjs.getDeparture().split("T")[1];
            timearray = fromTime.split(":");
            fromTime = timearray[0] + ":" + timearray[1];
            fromtime.setText(fromTime);
            totime.setText(toTime);


            // The trailing spaces are padding appended to the formatted day text.
            fromdate.setText(Utils.getDepDayFormatAdapter(myTempDesObjs.getDeparture(), "", context) + "     ");
            todate.setText(Utils.getDepDayFormatAdapter(myTempDesObjs.getArrival(), "", context) + "     ");
            fromairport.setText(myTempDesObjs.getOrigin());
            toaiport.setText(myTempDesObjs.getDestination());
            FSIdentifer myTempIdObjs = segArray.get(i).getIdentifierBO();
            // set the flight code and its text
            fflightcode.setText(myTempIdObjs.getCarrierCode() + myTempIdObjs.getIdentifier());
            // The connection line pairs the "connect" label with this segment's destination
            // country, the place where the next segment starts.
            connect.setText(context.getString(R.string.connectext));
            connectToCountryName.setText(toCountryName);

            // Flight duration comes from the first leg's UTC departure and arrival in the given
            // pattern, so each segment must have at least one leg. For a segment with several
            // legs, only the first leg's times are used.
            fflighttime.setText(Utils.printTimeDifferences(segArray.get(i).legs.get(0).legInfo.departureTimeUtc,
                    segArray.get(i).legs.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
            // The last segment has no following flight, so its connection area is hidden.
            if (i == segArray.size() - 1) {
                connected_layout.setVisibility(View.GONE);
            } else {
                // The layover runs from this segment's first-leg arrival to the next segment's
                // first-leg departure. For example, arriving 10:00Z and leaving 12:30Z gives two
                // and a half hours, formatted by printTimeDifferences.
                connected_layout.setVisibility(View.VISIBLE);
                connected_time.setText(Utils.printTimeDifferences(segArray.get(i).legs.get(0).legInfo.arrivalTimeUtc,
                        segArray.get(i + 1).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
            }
            // add the views to the child
            holder.flight_child.addView(parent_child);

        }
    }

    @Override
    public int getItemCount() {
        // One row per fare model; the segments are drawn inside each row, not as extra rows.
        return listdata.size();
    }

    /**
     * Caches the views of one flightsummary_adapter row so that binding does not look them up
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView departure_time, first_flight_from_station_code;
        final TextView first_flight_to_station_code, arrival_time, prodctclsnme;
        final TextView from_date, to_date, amount;
        /**
         * flight_child receives the inflated segment blocks, child_layout is the part shown or
         * hidden, and flight_parent is the tap target that toggles it.
         */
        final LinearLayout flight_child, child_layout, flight_parent;
        final ImageView dropdownimg;
        final TextView modifyFlight;
        final ImageView planeimage;
        final TextView headingTxtVw;

        ViewHolder(View itemView) {

            super(itemView);

            this.departure_time = itemView.findViewById(R.id.departure_time);

            this.first_flight_from_station_code = itemView.findViewById(R.id.first_flight_from_station_code);

            this.first_flight_to_station_code = itemView.findViewById(R.id.first_flight_to_station_code);

            this.arrival_time = itemView.findViewById(R.id.arrival_time);

            this.prodctclsnme = itemView.findViewById(R.id.prodctclsnme);

            this.from_date = itemView.findViewById(R.id.from_date);

            this.to_date = itemView.findViewById(R.id.to_date);

            this.amount = itemView.findViewById(R.id.amount);

            this.flight_child = itemView.findViewById(R.id.flight_child);

            this.child_layout = itemView.findViewById(R.id.child_layout);

            this.flight_parent = itemView.findViewById(R.id.flight_parent);

            this.dropdownimg = itemView.findViewById(R.id.dropdownimg);

            this.modifyFlight = itemView.findViewById(R.id.modify_flight);

            this.headingTxtVw = itemView.findViewById(R.id.heading);

            // The heading starts visible, but every bind sets its visibility again from
            // previousScreen.
            headingTxtVw.setVisibility(View.VISIBLE);

            this.planeimage = itemView.findViewById(R.id.planeimage);


        }
    }

    /**
     * Parses a yyyy-MM-dd date, moves it one day back for "PreviousDate" or one day forward for
     * "NextDate" (case ignored), and formats it back. Any other textType returns the date
     * reformatted but unchanged. Calendar.add rolls across months and years, so a first-of-March
     * input gives the last day of February as the previous date.
     */
    private String getDate(String date, String textType) {
        // here we are subtracting and adding a day
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calDepature = Calendar.getInstance();

        try {
            calDepature.setTime(simpleDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if ("PreviousDate".equalsIgnoreCase(textType)) {
            calDepature.add(Calendar.DAY_OF_YEAR, -1);
        } else if ("NextDate".equalsIgnoreCase(textType)) {
            calDepature.add(Calendar.DAY_OF_YEAR, +1);
        }
        // The shifted instant is formatted with the same yyyy-MM-dd pattern, so the output drops
        // the time of day just like the input.
        Date newDate = new Date(calDepature.getTimeInMillis());
        return simpleDateFormat.format(newDate);
    }


}
